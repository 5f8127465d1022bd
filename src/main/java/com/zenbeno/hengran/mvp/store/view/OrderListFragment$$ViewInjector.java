/*
 * Binds the fragment's three views, recyclerView, smartRefreshLayout and shadowLine, from the
 * source by id and casts each to its field's type. Each lookup goes through findRequiredView, so a
 * layout lacking any of these ids fails the whole injection.
 */
package com.zenbeno.hengran.mvp.store.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListFragment$$ViewInjector<T extends com.zenbeno.hengran.mvp.store.view.OrderListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.shadowLine, "field 'shadowLine'");
    target.shadowLine = (TextView) finder.castView(view, R.id.shadowLine, "field 'shadowLine'");
  }

  /**
   * Nulls every bound field so the fragment keeps no view references once reset runs; a field
   * added to inject needs a matching line here.
   */
  @Override public void reset(T target) {
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.shadowLine = null;
  }
}
