/*
 * Binds the buy button of the membership description screen into tvBuyVip and routes its clicks to
 * onViewClicked. reset clears the field.
 */
package com.zenbeno.hengran.mvp.farmer.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbeno.hengran.R;

public class VipDescActivity$$ViewInjector<T extends VipDescActivity>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvBuyVip, "field 'tvBuyVip' and method 'onViewClicked'");
    target.tvBuyVip = finder.castView(view, R.id.tvBuyVip, "field 'tvBuyVip'");
    // The debouncing listener ignores a further tap that arrives before the main thread has
    // re-enabled clicks after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void reset(T target) {
    target.tvBuyVip = null;
  }
}
