/*
 * ButterKnife injector for ShopBoardStyle. inject finds the required views recyclerView, ivSub,
 * etCount, ivAdd and tvConfirm in the source by id and stores each one, cast to its field type, in
 * the matching target field. reset clears the same five fields to null. Each description string
 * names its field in ButterKnife's messages for a missing view.
 */
package com.zenbeno.hengran.widgets.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;

public class ShopBoardStyle$$ViewInjector<T extends com.zenbeno.hengran.widgets.ui.ShopBoardStyle> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ivSub, "field 'ivSub'");
    target.ivSub = finder.castView(view, R.id.ivSub, "field 'ivSub'");
    view = finder.findRequiredView(source, R.id.etCount, "field 'etCount'");
    target.etCount = finder.castView(view, R.id.etCount, "field 'etCount'");
    view = finder.findRequiredView(source, R.id.ivAdd, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.ivAdd, "field 'ivAdd'");
    view = finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tvConfirm, "field 'tvConfirm'");
  }

  @Override public void reset(T target) {
    target.recyclerView = null;
    target.ivSub = null;
    target.etCount = null;
    target.ivAdd = null;
    target.tvConfirm = null;
  }
}
