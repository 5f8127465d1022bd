/*
 * Handles the login screen's navigation: it opens either the forgotten-password screen or the main
 * screen. Both go through ActivitySwitchUtil, using the activity the caller passes in.
 */
package com.zenbeno.hengran.mvp.login.presenter;

import android.app.Activity;

import com.zenbeno.hengran.mvp.main.MainActivity;
import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.mvp.login.view.ForgetActivity;
import com.zenbeno.hengran.mvp.login.view.ILoginView;
import com.zenbeno.hengran.utils.ActivitySwitchUtil;

/**
 * 登录的
 */
public class LoginPresenter extends BasePresenter<ILoginView>{
    public LoginPresenter(ILoginView iLoginView) {
        super(iLoginView);
    }
    public void login(String account, String pwd) {}

    //跳转忘记密码
    public void toForgetActivity(Activity activity) {
        ActivitySwitchUtil.openNewActivity(activity, ForgetActivity.class);
    }

    //登录成功 跳转主页
    public void toMainActivity(Activity activity, Object model) {
        ActivitySwitchUtil.openNewActivity(activity, MainActivity.class);
    }
}
