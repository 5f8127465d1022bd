/*
 * Binds ScoreFragment's recyclerView, smartRefreshLayout and shadowLine to their ids in the given
 * source, with findRequiredView failing when an id is missing, and reset nulls all three so the
 * fragment keeps no view references once its views are gone.
 */
package com.zenbeno.hengran.mvp.farmer.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ScoreFragment$$ViewInjector<T extends ScoreFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    // shadowLine is bound as a TextView; the fragment hides it in init.
    view = finder.findRequiredView(source, R.id.shadowLine, "field 'shadowLine'");
    target.shadowLine = finder.castView(view, R.id.shadowLine, "field 'shadowLine'");
  }

  @Override public void reset(T target) {
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.shadowLine = null;
  }
}
