/*
 * Binds LoginActivity's views for ButterKnife. inject resolves eighteen views by id from source,
 * casts each to its field's type, assigns it on the target and attaches four click listeners.
 * reset nulls those same eighteen fields. Both the login and the registration views are bound
 * here, so the layout must contain every id, because findRequiredView fails on any one that is
 * absent.
 */
package com.zenbeno.hengran.mvp.login.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbeno.hengran.R;

public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {
    /**
     * target is final because the anonymous listeners capture it. Each findRequiredView fails with
     * its quoted description if the id is absent, and each castView fails the same way if the view
     * has the wrong type. Where a listener is also attached, the description names both the field
     * and the method.
     */
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.viewToRegister, "field 'viewToRegister' and method 'onViewClicked'");
        // viewToRegister is kept as a plain View, so no cast is needed.
        target.viewToRegister = view;
        // viewToRegister, tvForgetPassword and tvLogin all call the same onViewClicked(View) and
        // pass in the clicked view, so the activity can branch on its id. The debouncing listener
        // drops a quick second tap, which keeps one burst of taps from opening a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.edAccount, "field 'edAccount'");
        target.edAccount = (EditText) finder.castView(view, R.id.edAccount, "field 'edAccount'");
        view = (View) finder.findRequiredView(source, R.id.edPassword, "field 'edPassword'");
        target.edPassword = (EditText) finder.castView(view, R.id.edPassword, "field 'edPassword'");
        view = (View) finder.findRequiredView(source, R.id.tvForgetPassword, "field 'tvForgetPassword' and method 'onViewClicked'");
        target.tvForgetPassword = (TextView) finder.castView(view, R.id.tvForgetPassword, "field 'tvForgetPassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = (TextView) finder.castView(view, R.id.tvLogin, "field 'tvLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rlContainer, "field 'rlContainer'");
        target.rlContainer = (RelativeLayout) finder.castView(view, R.id.rlContainer, "field 'rlContainer'");
        view = (View) finder.findRequiredView(source, R.id.llLoginPanel, "field 'llLoginPanel'");
        target.llLoginPanel = (LinearLayout) finder.castView(view, R.id.llLoginPanel, "field 'llLoginPanel'");
        view = (View) finder.findRequiredView(source, R.id.edPhone, "field 'edPhone'");
        target.edPhone = (EditText) finder.castView(view, R.id.edPhone, "field 'edPhone'");
        view = (View) finder.findRequiredView(source, R.id.edPassword1, "field 'edPassword1'");
        target.edPassword1 = (EditText) finder.castView(view, R.id.edPassword1, "field 'edPassword1'");
        view = (View) finder.findRequiredView(source, R.id.edPassword2, "field 'edPassword2'");
        target.edPassword2 = (EditText) finder.castView(view, R.id.edPassword2, "field 'edPassword2'");
        view = (View) finder.findRequiredView(source, R.id.edVerifyCode, "field 'edVerifyCode'");
        target.edVerifyCode = (EditText) finder.castView(view, R.id.edVerifyCode, "field 'edVerifyCode'");
        view = (View) finder.findRequiredView(source, R.id.tvGetVerifyCode, "field 'tvGetVerifyCode' and method 'onViewClicked'");
        target.tvGetVerifyCode = (TextView) finder.castView(view, R.id.tvGetVerifyCode, "field 'tvGetVerifyCode'");
        // tvGetVerifyCode is bound to the no-argument onViewClicked overload, not to the one that
        // takes a View.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        // From here on the views get fields only, with no listener.
        view = (View) finder.findRequiredView(source, R.id.llRegisterPanel, "field 'llRegisterPanel'");
        target.llRegisterPanel = (LinearLayout) finder.castView(view, R.id.llRegisterPanel, "field 'llRegisterPanel'");
        view = (View) finder.findRequiredView(source, R.id.llLoginPanelEdit, "field 'llLoginPanelEdit'");
        target.llLoginPanelEdit = (LinearLayout) finder.castView(view, R.id.llLoginPanelEdit, "field 'llLoginPanelEdit'");
        view = (View) finder.findRequiredView(source, R.id.llRegisterPanelEdit, "field 'llRegisterPanelEdit'");
        target.llRegisterPanelEdit = (LinearLayout) finder.castView(view, R.id.llRegisterPanelEdit, "field 'llRegisterPanelEdit'");
        view = (View) finder.findRequiredView(source, R.id.tvRegisterProtocol, "field 'tvRegisterProtocol'");
        target.tvRegisterProtocol = (TextView) finder.castView(view, R.id.tvRegisterProtocol, "field 'tvRegisterProtocol'");
        view = (View) finder.findRequiredView(source, R.id.tvRegister, "field 'tvRegister'");
        target.tvRegister = (TextView) finder.castView(view, R.id.tvRegister, "field 'tvRegister'");
        view = (View) finder.findRequiredView(source, R.id.rlBackground, "field 'rlBackground'");
        target.rlBackground = (RelativeLayout) finder.castView(view, R.id.rlBackground, "field 'rlBackground'");
    }

    /**
     * Clears every field inject set, so the activity drops its view references. Listeners attached
     * during inject stay on the views.
     */
    public void reset(T target) {
        target.viewToRegister = null;
        target.edAccount = null;
        target.edPassword = null;
        target.tvForgetPassword = null;
        target.tvLogin = null;
        target.rlContainer = null;
        target.llLoginPanel = null;
        target.edPhone = null;
        target.edPassword1 = null;
        target.edPassword2 = null;
        target.edVerifyCode = null;
        target.tvGetVerifyCode = null;
        target.llRegisterPanel = null;
        target.llLoginPanelEdit = null;
        target.llRegisterPanelEdit = null;
        target.tvRegisterProtocol = null;
        target.tvRegister = null;
        target.rlBackground = null;
    }
}
