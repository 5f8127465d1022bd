/*
 * Binds EditPasswordActivity's views by id and wires the get-code view's click to the activity.
 * inject finds each required view under source and casts it to its field's type. reset nulls all
 * ten fields again.
 */
package com.zenbeno.hengran.mvp.account.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbeno.hengran.R;

public class EditPasswordActivity$$ViewInjector<T extends EditPasswordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.edAccount, "field 'edAccount'");
    target.edAccount = finder.castView(view, R.id.edAccount, "field 'edAccount'");
    view = finder.findRequiredView(source, R.id.tvVerifyCode, "field 'tvVerifyCode'");
    target.tvVerifyCode = finder.castView(view, R.id.tvVerifyCode, "field 'tvVerifyCode'");
    view = finder.findRequiredView(source, R.id.etVerifyCode, "field 'etVerifyCode'");
    target.etVerifyCode = finder.castView(view, R.id.etVerifyCode, "field 'etVerifyCode'");
    // This view is both a field and a click target, so its description names both; the same found
    // view then receives the listener below.
    view = finder.findRequiredView(source, R.id.tvGetVerifyCode, "field 'tvGetVerifyCode' and method 'onViewClicked'");
    target.tvGetVerifyCode = finder.castView(view, R.id.tvGetVerifyCode, "field 'tvGetVerifyCode'");
    // Butter Knife's DebouncingOnClickListener drops repeat clicks that arrive in quick
    // succession, so rapid taps do not fire several code requests. The clicked view p0 is ignored
    // because onViewClicked takes no arguments.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tvSetPassword, "field 'tvSetPassword'");
    target.tvSetPassword = finder.castView(view, R.id.tvSetPassword, "field 'tvSetPassword'");
    view = finder.findRequiredView(source, R.id.etPassword1, "field 'etPassword1'");
    target.etPassword1 = finder.castView(view, R.id.etPassword1, "field 'etPassword1'");
    view = finder.findRequiredView(source, R.id.tvConfirmPassword, "field 'tvConfirmPassword'");
    target.tvConfirmPassword = finder.castView(view, R.id.tvConfirmPassword, "field 'tvConfirmPassword'");
    view = finder.findRequiredView(source, R.id.etPassword2, "field 'etPassword2'");
    target.etPassword2 = finder.castView(view, R.id.etPassword2, "field 'etPassword2'");
    // shadowLine is cast to TextView, matching its field type.
    view = finder.findRequiredView(source, R.id.shadowLine, "field 'shadowLine'");
    target.shadowLine = finder.castView(view, R.id.shadowLine, "field 'shadowLine'");
  }

  @Override public void reset(T target) {
    target.tvPhone = null;
    target.edAccount = null;
    target.tvVerifyCode = null;
    target.etVerifyCode = null;
    target.tvGetVerifyCode = null;
    target.tvSetPassword = null;
    target.etPassword1 = null;
    target.tvConfirmPassword = null;
    target.etPassword2 = null;
    target.shadowLine = null;
  }
}
