/*
 * ButterKnife injector for ShareStyle. inject looks up the views with ids ivWX and ivPYQ in the
 * source and stores them, cast to the field type, in the target's matching fields, and reset sets
 * both fields back to null.
 */
package com.zenbeno.hengran.widgets.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;

public class ShareStyle$$ViewInjector<T extends com.zenbeno.hengran.widgets.ui.ShareStyle> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivWX, "field 'ivWX'");
    target.ivWX = finder.castView(view, R.id.ivWX, "field 'ivWX'");
    view = finder.findRequiredView(source, R.id.ivPYQ, "field 'ivPYQ'");
    target.ivPYQ = finder.castView(view, R.id.ivPYQ, "field 'ivPYQ'");
  }

  @Override public void reset(T target) {
    target.ivWX = null;
    target.ivPYQ = null;
  }
}
