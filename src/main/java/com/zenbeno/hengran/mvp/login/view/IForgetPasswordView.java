package com.zenbeno.hengran.mvp.login.view;

import com.zenbeno.hengran.base.BaseView;

/**
 *@ Description : 忘记密码界面View
 */
public interface IForgetPasswordView<M> extends BaseView<M> {

    /**
     * 验证码已发送
     */
    void onVerifyCodeSent();

    /**
     * 重置密码完成
     */
    void onReset();

    /**
     * 显示Loading
     */
    void shouldShowLoading();

    /**
     * 隐藏Loading
     */
    void shouldDismissLoading();

}
