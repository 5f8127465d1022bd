/*
 * Binds ForgetActivity's views for ButterKnife. inject looks up each view by id in source, casts
 * it to its field's type, stores it on the target and attaches the one click handler. reset clears
 * the same nine fields so the activity stops holding those views. The fields are package-private,
 * so this class in the same package can assign them directly.
 */
package com.zenbeno.hengran.mvp.login.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbeno.hengran.R;

public class ForgetActivity$$ViewInjector<T extends ForgetActivity> implements ButterKnife.Injector<T> {
    /**
     * target is final because the anonymous click listener below captures it. findRequiredView
     * fails with the quoted description when the id is absent, and castView fails the same way
     * when the view is not a TextView or EditText. A layout mismatch therefore shows up at
     * injection, not as a later null.
     */
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
        target.tvPhone = (TextView) finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
        view = (View) finder.findRequiredView(source, R.id.edAccount, "field 'edAccount'");
        target.edAccount = (EditText) finder.castView(view, R.id.edAccount, "field 'edAccount'");
        view = (View) finder.findRequiredView(source, R.id.tvVerifyCode, "field 'tvVerifyCode'");
        target.tvVerifyCode = (TextView) finder.castView(view, R.id.tvVerifyCode, "field 'tvVerifyCode'");
        view = (View) finder.findRequiredView(source, R.id.etVerifyCode, "field 'etVerifyCode'");
        target.etVerifyCode = (EditText) finder.castView(view, R.id.etVerifyCode, "field 'etVerifyCode'");
        view = (View) finder.findRequiredView(source, R.id.tvGetVerifyCode, "field 'tvGetVerifyCode' and method 'onViewClicked'");
        target.tvGetVerifyCode = (TextView) finder.castView(view, R.id.tvGetVerifyCode, "field 'tvGetVerifyCode'");
        // The debouncing listener drops a quick second tap, so one burst of taps asks for at most
        // one verification code. It calls the no-argument onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvSetPassword, "field 'tvSetPassword'");
        target.tvSetPassword = (TextView) finder.castView(view, R.id.tvSetPassword, "field 'tvSetPassword'");
        view = (View) finder.findRequiredView(source, R.id.etPassword1, "field 'etPassword1'");
        target.etPassword1 = (EditText) finder.castView(view, R.id.etPassword1, "field 'etPassword1'");
        view = (View) finder.findRequiredView(source, R.id.tvConfirmPassword, "field 'tvConfirmPassword'");
        target.tvConfirmPassword = (TextView) finder.castView(view, R.id.tvConfirmPassword, "field 'tvConfirmPassword'");
        view = (View) finder.findRequiredView(source, R.id.etPassword2, "field 'etPassword2'");
        target.etPassword2 = (EditText) finder.castView(view, R.id.etPassword2, "field 'etPassword2'");
    }

    /**
     * Nulls exactly the fields inject set; the click listener stays attached to the view.
     */
    public void reset(T target) {
        target.tvPhone = null;
        target.edAccount = null;
        target.tvVerifyCode = null;
        target.etVerifyCode = null;
        target.tvGetVerifyCode = null;
        target.tvSetPassword = null;
        target.etPassword1 = null;
        target.tvConfirmPassword = null;
        target.etPassword2 = null;
    }
}
