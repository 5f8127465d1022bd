/*
 * Binds the address list screen's RecyclerView and SmartRefreshLayout from the inflated source
 * into the activity's fields. findRequiredView throws when an id is absent, so the layout must
 * contain both views.
 */
package com.zenbeno.hengran.mvp.account.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressManagerActivity$$ViewInjector<T extends com.zenbeno.hengran.mvp.account.view.AddressManagerActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
  }

  /**
   * Nulls both fields so the activity stops holding view references after unbinding.
   */
  @Override public void reset(T target) {
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
