/*
 * Shows the registration form and handles its four buttons in one click method. featureSetting
 * turns on window content transitions on Lollipop and later. initialize tags the edit panel, the
 * register button and the background with shared-element names, so they can animate to and from a
 * screen that uses the same names. onViewClicked routes each click by id: back to the previous
 * screen, a toast for the verification code, a web page for the registration terms, or marking the
 * user as logged in and opening MainActivity. onSuccess and onError have empty bodies.
 */
package com.zenbeno.hengran.mvp.login.view;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.transition.Slide;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.mvp.login.presenter.RegisterPresenter;
import com.zenbeno.hengran.mvp.main.BaseWebViewActivity;
import com.zenbeno.hengran.mvp.main.MainActivity;
import com.zenbeno.hengran.utils.ActivitySwitchUtil;
import com.zenbeno.libs.utils.ActivityManager;
import com.zenbeno.libs.utils.RxToast;
import com.zenbeno.libs.utils.SharePrefUtil;

public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements IRegisterView {
    @InjectView(R.id.viewToLogin)
    View viewToLogin;
    @InjectView(R.id.edPhone)
    EditText edPhone;
    @InjectView(R.id.edPassword1)
    EditText edPassword1;
    @InjectView(R.id.edPassword2)
    EditText edPassword2;
    @InjectView(R.id.edVerifyCode)
    EditText edVerifyCode;
    @InjectView(R.id.tvGetVerifyCode)
    TextView tvGetVerifyCode;
    @InjectView(R.id.tvRegisterProtocol)
    TextView tvRegisterProtocol;
    @InjectView(R.id.tvRegister)
    TextView tvRegister;
    @InjectView(R.id.rlContainer)
    RelativeLayout rlContainer;
    @InjectView(R.id.llRegisterPanelEdit)
    LinearLayout llRegisterPanelEdit;
    @InjectView(R.id.llRegisterPanel)
    LinearLayout llRegisterPanel;
    @InjectView(R.id.rlBackground)
    RelativeLayout rlBackground;

    @Override
    protected RegisterPresenter initPresenter() {
        // The presenter receives this activity as its IRegisterView.
        return new RegisterPresenter(this);
    }

    @Override
    public void onSuccess(Object model) {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public int setLayoutResource() {
        return R.layout.act_register;
    }

    @Override
    public String setMainTitle() {
        return null;
    }

    @Override
    public void initialize() {
        //共享元素转场的名称
        ViewCompat.setTransitionName(llRegisterPanelEdit, "edit");
        // The names "edit", "button" and "image" must match the transition names on the partner
        // screen's views, or the shared-element animation cannot pair them.
        ViewCompat.setTransitionName(tvRegister, "button");
        ViewCompat.setTransitionName(rlBackground, "image");
    }

    @Override
    protected void featureSetting() {
        // Window transitions exist only from Lollipop, so older versions skip the block.
        // requestFeature works only before the content view is set, so this hook must run before
        // the layout is inflated. The reenter transition is a 1000 ms slide for the non-shared
        // views when the user comes back to this screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //启用内容转场动画
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            //未共享元素
            getWindow().setReenterTransition(new Slide().setDuration(1000));
        }
    }

    @Override
    protected boolean unUseAllTitleBar() {
        return true;
    }

    @OnClick({R.id.viewToLogin, R.id.tvGetVerifyCode, R.id.tvRegisterProtocol, R.id.tvRegister})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.viewToLogin:
                // Goes back to the activity below this one instead of starting a new screen.
                onBackPressed();
                break;
            case R.id.tvGetVerifyCode:
                RxToast.normal("验证码已发送！");
                break;
            case R.id.tvRegisterProtocol:
                // The title and target URL go into a bundle passed under the key BUNDLE_NAME_WEB.
                // These key strings must match what BaseWebViewActivity reads.
                Bundle bundle = new Bundle();
                bundle.putString("INTENT_MAIN_TITLE", getString(R.string.registerProtocol));
                bundle.putString("INTENT_TARGET_URL", "http://m.baidu.com");
                ActivitySwitchUtil.openNewActivity(this, BaseWebViewActivity.class, "BUNDLE_NAME_WEB", bundle, false);
                break;
            case R.id.tvRegister:
                RxToast.normal("注册成功");
                // The IS_LOGIN preference is set to true before MainActivity is opened.
                // finishOtherActivity is then called with MainActivity.class.
                SharePrefUtil.setBoolean("IS_LOGIN", true);
                ActivitySwitchUtil.openNewActivity(this, MainActivity.class);
                ActivityManager.getInstance().finishOtherActivity(MainActivity.class);
                break;
        }
    }
}
