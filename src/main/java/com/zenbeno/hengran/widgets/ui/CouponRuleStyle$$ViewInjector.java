/*
 * Binds the three coupon dialog TextViews to the fields of a CouponRuleStyle by id, following
 * ButterKnife's Injector contract. reset clears them.
 */
package com.zenbeno.hengran.widgets.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;

public class CouponRuleStyle$$ViewInjector<T extends com.zenbeno.hengran.widgets.ui.CouponRuleStyle> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted field name labels
    // that failure.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tvConfirm, "field 'tvConfirm'");
  }

  @Override
  public void reset(T target) {
    // Nulled so the target keeps no references to the unbound views.
    target.tvTitle = null;
    target.tvContent = null;
    target.tvConfirm = null;
  }
}
