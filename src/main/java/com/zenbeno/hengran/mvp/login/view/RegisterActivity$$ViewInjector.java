/*
 * Binds the register screen's views into the fields of a RegisterActivity and wires four of them
 * to its click handler. inject looks up each view by resource id in source, casts it to the
 * field's declared type and assigns it. Views that are also buttons get a debouncing listener that
 * forwards the click to target.onViewClicked. reset nulls the same twelve fields. Every lookup is
 * required, so inject must run after the layout is in place, and a missing id fails at that point.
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

public class RegisterActivity$$ViewInjector<T extends RegisterActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One View local is reused for every lookup; the cast result goes to the field while view
        // keeps the raw reference used for setOnClickListener.
        View view;
        // viewToLogin is declared as a plain View, so no castView step is needed. The description
        // names both the field and the method, so an error for a missing id reports both.
        view = (View) finder.findRequiredView(source, R.id.viewToLogin, "field 'viewToLogin' and method 'onViewClicked'");
        target.viewToLogin = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so rapid repeated taps do not call onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All four listeners call the same method, and onViewClicked tells them apart by
                // view.getId().
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.edPhone, "field 'edPhone'");
        // castView checks the view's type and fails with this description if the layout's view is
        // not an EditText.
        target.edPhone = (EditText) finder.castView(view, R.id.edPhone, "field 'edPhone'");
        view = (View) finder.findRequiredView(source, R.id.edPassword1, "field 'edPassword1'");
        target.edPassword1 = (EditText) finder.castView(view, R.id.edPassword1, "field 'edPassword1'");
        view = (View) finder.findRequiredView(source, R.id.edPassword2, "field 'edPassword2'");
        target.edPassword2 = (EditText) finder.castView(view, R.id.edPassword2, "field 'edPassword2'");
        view = (View) finder.findRequiredView(source, R.id.edVerifyCode, "field 'edVerifyCode'");
        target.edVerifyCode = (EditText) finder.castView(view, R.id.edVerifyCode, "field 'edVerifyCode'");
        view = (View) finder.findRequiredView(source, R.id.tvGetVerifyCode, "field 'tvGetVerifyCode' and method 'onViewClicked'");
        target.tvGetVerifyCode = (TextView) finder.castView(view, R.id.tvGetVerifyCode, "field 'tvGetVerifyCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvRegisterProtocol, "field 'tvRegisterProtocol' and method 'onViewClicked'");
        target.tvRegisterProtocol = (TextView) finder.castView(view, R.id.tvRegisterProtocol, "field 'tvRegisterProtocol'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = (TextView) finder.castView(view, R.id.tvRegister, "field 'tvRegister'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Layout containers are bound without listeners; initialize later gives
        // llRegisterPanelEdit and rlBackground transition names.
        view = (View) finder.findRequiredView(source, R.id.rlContainer, "field 'rlContainer'");
        target.rlContainer = (RelativeLayout) finder.castView(view, R.id.rlContainer, "field 'rlContainer'");
        view = (View) finder.findRequiredView(source, R.id.llRegisterPanelEdit, "field 'llRegisterPanelEdit'");
        target.llRegisterPanelEdit = (LinearLayout) finder.castView(view, R.id.llRegisterPanelEdit, "field 'llRegisterPanelEdit'");
        view = (View) finder.findRequiredView(source, R.id.llRegisterPanel, "field 'llRegisterPanel'");
        target.llRegisterPanel = (LinearLayout) finder.castView(view, R.id.llRegisterPanel, "field 'llRegisterPanel'");
        view = (View) finder.findRequiredView(source, R.id.rlBackground, "field 'rlBackground'");
        target.rlBackground = (RelativeLayout) finder.castView(view, R.id.rlBackground, "field 'rlBackground'");
    }

    @Override
    public void reset(T target) {
        // After reset every bound field is null, so code that reads these views after teardown
        // gets null rather than a detached view.
        target.viewToLogin = null;
        target.edPhone = null;
        target.edPassword1 = null;
        target.edPassword2 = null;
        target.edVerifyCode = null;
        target.tvGetVerifyCode = null;
        target.tvRegisterProtocol = null;
        target.tvRegister = null;
        target.rlContainer = null;
        target.llRegisterPanelEdit = null;
        target.llRegisterPanel = null;
        target.rlBackground = null;
    }
}
