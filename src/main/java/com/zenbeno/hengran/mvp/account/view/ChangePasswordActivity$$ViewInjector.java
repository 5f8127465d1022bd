/*
 * Binds seven fields of a ChangePasswordActivity to views of the same ids: three labels, the
 * old-password input, two new-password inputs and shadowLine. Each view is looked up as required,
 * so a missing id fails the whole injection, then cast to the field's declared type. reset sets
 * the same seven fields back to null, so the activity must not touch them afterwards.
 */
package com.zenbeno.hengran.mvp.account.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;

public class ChangePasswordActivity$$ViewInjector<T extends ChangePasswordActivity>
    implements ButterKnife.Injector<T> {

  /**
   * The order of lookups does not matter; each pair of calls is independent of the others.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvOldPassword, "field 'tvOldPassword'");
    target.tvOldPassword = finder.castView(view, R.id.tvOldPassword, "field 'tvOldPassword'");
    view = finder.findRequiredView(source, R.id.etOldPassword, "field 'etOldPassword'");
    target.etOldPassword = finder.castView(view, R.id.etOldPassword, "field 'etOldPassword'");
    view = finder.findRequiredView(source, R.id.tvNewPassword, "field 'tvNewPassword'");
    target.tvNewPassword = finder.castView(view, R.id.tvNewPassword, "field 'tvNewPassword'");
    view = finder.findRequiredView(source, R.id.etNewPassword1, "field 'etNewPassword1'");
    target.etNewPassword1 = finder.castView(view, R.id.etNewPassword1, "field 'etNewPassword1'");
    view = finder.findRequiredView(source, R.id.tvConfirmPassword, "field 'tvConfirmPassword'");
    target.tvConfirmPassword = finder.castView(view, R.id.tvConfirmPassword, "field 'tvConfirmPassword'");
    view = finder.findRequiredView(source, R.id.etNewPassword2, "field 'etNewPassword2'");
    target.etNewPassword2 = finder.castView(view, R.id.etNewPassword2, "field 'etNewPassword2'");
    view = finder.findRequiredView(source, R.id.shadowLine, "field 'shadowLine'");
    target.shadowLine = finder.castView(view, R.id.shadowLine, "field 'shadowLine'");
  }

  @Override public void reset(T target) {
    target.tvOldPassword = null;
    target.etOldPassword = null;
    target.tvNewPassword = null;
    target.etNewPassword1 = null;
    target.tvConfirmPassword = null;
    target.etNewPassword2 = null;
    target.shadowLine = null;
  }
}
