/*
 * Binds the activity's recyclerView field to the view with id recyclerView found in the given
 * source, failing through findRequiredView when the id is absent, and clears that field again in
 * reset.
 */
package com.zenbeno.hengran.mvp.store.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;

public class OrderCommentActivity$$ViewInjector<T extends com.zenbeno.hengran.mvp.store.view.OrderCommentActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void reset(T target) {
    target.recyclerView = null;
  }
}
