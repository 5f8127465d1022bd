/*
 * Binds six views of BaikeDetailActivity's layout to its fields and routes taps on ivClose to the
 * no-argument onViewClicked. reset nulls the same six fields.
 */
package com.zenbeno.hengran.mvp.home.view;

import android.view.View;

import com.zenbeno.hengran.R;

public class BaikeDetailActivity$$ViewInjector<T extends com.zenbeno.hengran.mvp.home.view.BaikeDetailActivity> implements butterknife.ButterKnife.Injector<T> {
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvDetail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tvDetail, "field 'tvDetail'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rlContainer, "field 'rlContainer'");
    target.rlContainer = finder.castView(view, R.id.rlContainer, "field 'rlContainer'");
    view = finder.findRequiredView(source, R.id.ivTopBackground, "field 'ivTopBackground'");
    target.ivTopBackground = finder.castView(view, R.id.ivTopBackground, "field 'ivTopBackground'");
    // Unlike the other lookups, this one also wires a listener, so a missing ivClose breaks both
    // the field and the close action.
    view = finder.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.ivClose, "field 'ivClose'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        // The clicked view p0 is ignored because the target method takes no arguments. Debouncing
        // keeps a double tap from calling onBackPressed twice in quick succession.
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tvTextContent, "field 'tvTextContent'");
    target.tvTextContent = finder.castView(view, R.id.tvTextContent, "field 'tvTextContent'");
  }

  /**
   * Clears only the fields; the close listener stays on its view.
   */
  @Override public void reset(T target) {
    target.tvDetail = null;
    target.tvTitle = null;
    target.rlContainer = null;
    target.ivTopBackground = null;
    target.ivClose = null;
    target.tvTextContent = null;
  }
}
