/*
 * Binds the list and its pull-to-refresh wrapper in BaikeFragment's view to recyclerView and
 * smartRefreshLayout, throwing if either id is missing. reset nulls both fields.
 */
package com.zenbeno.hengran.mvp.home.view;

import android.view.View;

import com.zenbeno.hengran.R;

public class BaikeFragment$$ViewInjector<T extends com.zenbeno.hengran.mvp.home.view.BaikeFragment> implements butterknife.ButterKnife.Injector<T> {
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
  }

  @Override public void reset(T target) {
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
