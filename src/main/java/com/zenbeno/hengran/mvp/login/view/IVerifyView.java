/*
 * Callbacks a presenter uses to report verification-code, registration and account-login outcomes,
 * and to show or hide a loading indicator on its view.
 */
package com.zenbeno.hengran.mvp.login.view;

import com.zenbeno.hengran.base.BaseView;

public interface IVerifyView<M> extends BaseView<M> {

    /**
     * 验证码发送成功
     */
    void onVerifyCodeSent();

    /**
     * 注册成功
     */
    void onRegisterSuccess();

    /**
     * 注册错误
     */
    void onRegisterError();

    /**
     * 帐号登录成功
     */
    void onAccountLoginSuccess();

    /**
     * 帐号登录错误
     */
    void onAccountLoginError();


    /**
     * 显示Loading
     */
    void showLoading();

    /**
     * 消失loading
     */
    void dismissLoading();
}
