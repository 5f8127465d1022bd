/*
 * Callbacks that FarmerFragment implements so its presenter can drive the home screen: showing and
 * hiding the login and VIP code panels, toggling a loading dialog, and reporting login success or
 * failure.
 */
package com.zenbeno.hengran.mvp.farmer.view;

import com.zenbeno.hengran.base.BaseView;

public interface IFarmerHomeVew<M> extends BaseView<M> {
    /**
     * 弹窗登录
     */
    void shouldShowVerifyView();

    /**
     * 取消登录
     */
    void shouldHideVerifyView();

    /**
     * 弹出vip卡输入
     */
    void shouldShowVIPCodeView();

    /**
     * 取消输入vip密码
     */
    void shouldHideVIPCodeView();

    /**
     * 显示加载loading
     */
    void shouldShowLoading();

    /**
     * 取消显示加载loading
     */
    void shouldDismissLoading();

    /**
     * 登录成功
     */
    void onLoginSuccess();

    /**
     * 登录失败
     * @param message 失败提示信息
     */
    void onLoginError(String message);
}
