/*
 * Binds VerifyActivity's layout views to its fields and routes their clicks, in the form the
 * Butter Knife library expects. inject looks up each view by id under the given source, casts it
 * to the field's type and stores it. It attaches click listeners to seven of the views, and all of
 * them call the same onViewClicked method. reset later clears every field that inject set.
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

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class VerifyActivity$$ViewInjector<T extends com.zenbeno.hengran.mvp.login.view.VerifyActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup follows the same pattern: findRequiredView fails with the quoted description if
   * the id is not in the layout, and castView fails the same way if the view is not of the field's
   * declared type. A layout missing any of these ids therefore stops injection at that view.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // No castView step is needed here because shadeView is declared as a plain View, and the same
    // holds for viewBg and virtualClickView.
    view = finder.findRequiredView(source, R.id.shadeView, "field 'shadeView'");
    target.shadeView = view;
    view = finder.findRequiredView(source, R.id.llLoginPanelEdit, "field 'llLoginPanelEdit'");
    target.llLoginPanelEdit = finder.castView(view, R.id.llLoginPanelEdit, "field 'llLoginPanelEdit'");
    view = finder.findRequiredView(source, R.id.edPhone, "field 'edPhone'");
    target.edPhone = finder.castView(view, R.id.edPhone, "field 'edPhone'");
    view = finder.findRequiredView(source, R.id.edPassword1, "field 'edPassword1'");
    target.edPassword1 = finder.castView(view, R.id.edPassword1, "field 'edPassword1'");
    view = finder.findRequiredView(source, R.id.edPassword2, "field 'edPassword2'");
    target.edPassword2 = finder.castView(view, R.id.edPassword2, "field 'edPassword2'");
    view = finder.findRequiredView(source, R.id.edVerifyCode, "field 'edVerifyCode'");
    target.edVerifyCode = finder.castView(view, R.id.edVerifyCode, "field 'edVerifyCode'");
    // When a view has a click binding, its description names both the field and the method, so a
    // failed lookup reports both bindings.
    view = finder.findRequiredView(source, R.id.tvGetVerifyCode, "field 'tvGetVerifyCode' and method 'onViewClicked'");
    target.tvGetVerifyCode = finder.castView(view, R.id.tvGetVerifyCode, "field 'tvGetVerifyCode'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onViewClicked only once. The listener goes on the raw view, before or apart from the
    // cast.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Every bound view sends the click to the one onViewClicked method, which decides what
          // to do by switching on view.getId().
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llRegisterPanelEdit, "field 'llRegisterPanelEdit'");
    target.llRegisterPanelEdit = finder.castView(view, R.id.llRegisterPanelEdit, "field 'llRegisterPanelEdit'");
    view = finder.findRequiredView(source, R.id.tvRegisterProtocol, "field 'tvRegisterProtocol' and method 'onViewClicked'");
    target.tvRegisterProtocol = finder.castView(view, R.id.tvRegisterProtocol, "field 'tvRegisterProtocol'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = finder.castView(view, R.id.tvRegister, "field 'tvRegister'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlContainer, "field 'rlContainer'");
    target.rlContainer = finder.castView(view, R.id.rlContainer, "field 'rlContainer'");
    // Binding a click on the background view lets a tap there toggle the panels, through the
    // viewBg case of onViewClicked.
    view = finder.findRequiredView(source, R.id.viewBg, "field 'viewBg' and method 'onViewClicked'");
    target.viewBg = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edAccount, "field 'edAccount'");
    target.edAccount = finder.castView(view, R.id.edAccount, "field 'edAccount'");
    view = finder.findRequiredView(source, R.id.edPassword, "field 'edPassword'");
    target.edPassword = finder.castView(view, R.id.edPassword, "field 'edPassword'");
    view = finder.findRequiredView(source, R.id.tvForgetPassword, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = finder.castView(view, R.id.tvForgetPassword, "field 'tvForgetPassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvVisitorLogin, "field 'tvVisitorLogin' and method 'onViewClicked'");
    target.tvVisitorLogin = finder.castView(view, R.id.tvVisitorLogin, "field 'tvVisitorLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mainPanel, "field 'mainPanel'");
    target.mainPanel = finder.castView(view, R.id.mainPanel, "field 'mainPanel'");
    view = finder.findRequiredView(source, R.id.rlLoginTip, "field 'rlLoginTip'");
    target.rlLoginTip = finder.castView(view, R.id.rlLoginTip, "field 'rlLoginTip'");
    view = finder.findRequiredView(source, R.id.tvTips, "field 'tvTips'");
    target.tvTips = finder.castView(view, R.id.tvTips, "field 'tvTips'");
    view = finder.findRequiredView(source, R.id.rlBackground, "field 'rlBackground'");
    target.rlBackground = finder.castView(view, R.id.rlBackground, "field 'rlBackground'");
    // The last of the seven click bindings. virtualClickView shares the handler with viewBg, so
    // both views start the same panel toggle.
    view = finder.findRequiredView(source, R.id.virtualClickView, "field 'virtualClickView' and method 'onViewClicked'");
    target.virtualClickView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Sets every injected field back to null. Delayed runnables and animator callbacks in
   * VerifyActivity check fields such as llLoginPanelEdit and tvRegister for null before they touch
   * them. The click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.shadeView = null;
    target.llLoginPanelEdit = null;
    target.edPhone = null;
    target.edPassword1 = null;
    target.edPassword2 = null;
    target.edVerifyCode = null;
    target.tvGetVerifyCode = null;
    target.llRegisterPanelEdit = null;
    target.tvRegisterProtocol = null;
    target.tvRegister = null;
    target.rlContainer = null;
    target.viewBg = null;
    target.edAccount = null;
    target.edPassword = null;
    target.tvForgetPassword = null;
    target.tvVisitorLogin = null;
    target.mainPanel = null;
    target.rlLoginTip = null;
    target.tvTips = null;
    target.rlBackground = null;
    target.virtualClickView = null;
  }
}
