/*
 * Binds the phone-binding screen's two inputs and the get-code text view into the activity. It
 * also wires that text view's click to onViewClicked through a debouncing listener, which ignores
 * rapid repeat taps.
 */
package com.zenbeno.hengran.mvp.account.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbeno.hengran.R;

public class BangPhoneActivity$$ViewInjector<T extends com.zenbeno.hengran.mvp.account.view.BangPhoneActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = (EditText) finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.etVerifyCode, "field 'etVerifyCode'");
    target.etVerifyCode = (EditText) finder.castView(view, R.id.etVerifyCode, "field 'etVerifyCode'");
    // One lookup serves both the field and the click binding, so the error message names both.
    view = finder.findRequiredView(source, R.id.tvGetVerifyCode, "field 'tvGetVerifyCode' and method 'onViewClicked'");
    target.tvGetVerifyCode = (TextView) finder.castView(view, R.id.tvGetVerifyCode, "field 'tvGetVerifyCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the fields are nulled; the click listener stays on the view.
   */
  @Override public void reset(T target) {
    target.etPhone = null;
    target.etVerifyCode = null;
    target.tvGetVerifyCode = null;
  }
}
