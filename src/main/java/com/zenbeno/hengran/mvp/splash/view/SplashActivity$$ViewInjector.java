/*
 * Binds tvSkip and ivSplash into SplashActivity and routes clicks on tvSkip to onViewClicked.
 * findRequiredView fails with the quoted description if the layout lacks either id. reset nulls
 * both fields.
 */
package com.zenbeno.hengran.mvp.splash.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbeno.hengran.R;

public class SplashActivity$$ViewInjector<T extends SplashActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvSkip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = finder.castView(view, R.id.tvSkip, "field 'tvSkip'");
    // A DebouncingOnClickListener drops taps that arrive before it re-enables itself, so a burst
    // of quick taps gives one onViewClicked call, not several.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.ivSplash, "field 'ivSplash'");
    target.ivSplash = finder.castView(view, R.id.ivSplash, "field 'ivSplash'");
  }

  @Override public void reset(T target) {
    target.tvSkip = null;
    target.ivSplash = null;
  }
}
