/*
 * Binds the recyclerView, smartRefreshLayout and shadowLine fields of a DefaultAddressActivity to
 * views of the same ids, casting each to its field type. Each lookup is required, so the layout
 * must contain all three. reset sets all three fields back to null.
 */
package com.zenbeno.hengran.mvp.account.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DefaultAddressActivity$$ViewInjector<T extends DefaultAddressActivity>
    implements ButterKnife.Injector<T> {

  /**
   * The generic field type of castView's result lets the RecyclerView and SmartRefreshLayout
   * fields be set without explicit casts.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.shadowLine, "field 'shadowLine'");
    target.shadowLine = finder.castView(view, R.id.shadowLine, "field 'shadowLine'");
  }

  @Override public void reset(T target) {
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.shadowLine = null;
  }
}
