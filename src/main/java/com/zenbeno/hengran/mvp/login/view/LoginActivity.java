/*
 * Login screen that moves between screens on taps. The register link opens RegisterActivity, with
 * a shared-element transition on Lollipop and later. The forgot-password link opens
 * ForgetActivity, and the login button opens MainActivity and records a login flag in shared
 * preferences. onSuccess is the one place here that calls LoginPresenter, passing the model to
 * toMainActivity. The base title bar is switched off.
 */
package com.zenbeno.hengran.mvp.login.view;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.transition.Slide;
import android.util.Pair;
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
import com.zenbeno.hengran.mvp.login.presenter.LoginPresenter;
import com.zenbeno.hengran.mvp.main.MainActivity;
import com.zenbeno.hengran.utils.ActivitySwitchUtil;
import com.zenbeno.libs.utils.SharePrefUtil;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements ILoginView {


    public static final String TRANSACTION_FIELD = "INPUT_BOX_CONTAINER";
    @InjectView(R.id.viewToRegister)
    View viewToRegister;
    @InjectView(R.id.edAccount)
    EditText edAccount;
    @InjectView(R.id.edPassword)
    EditText edPassword;
    @InjectView(R.id.tvForgetPassword)
    TextView tvForgetPassword;
    @InjectView(R.id.tvLogin)
    TextView tvLogin;
    @InjectView(R.id.rlContainer)
    RelativeLayout rlContainer;
    @InjectView(R.id.llLoginPanel)
    LinearLayout llLoginPanel;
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
    @InjectView(R.id.llRegisterPanel)
    LinearLayout llRegisterPanel;
    @InjectView(R.id.llLoginPanelEdit)
    LinearLayout llLoginPanelEdit;
    @InjectView(R.id.llRegisterPanelEdit)
    LinearLayout llRegisterPanelEdit;
    @InjectView(R.id.tvRegisterProtocol)
    TextView tvRegisterProtocol;
    @InjectView(R.id.tvRegister)
    TextView tvRegister;
    @InjectView(R.id.rlBackground)
    RelativeLayout rlBackground;


    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void onSuccess(Object model) {
        presenter.toMainActivity(this, model);
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public int setLayoutResource() {
        return R.layout.act_login;
    }


    @Override
    public void initialize() {

    }

    /**
     * requestFeature only takes effect if it is called before the window's content is set, so this
     * hook must run before setContentView. The 1000 ms Slide plays when the user comes back to
     * this screen from one it started.
     */
    @Override
    protected void featureSetting() {
        //5.0及以上启用Activity转场动画
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
            getWindow().setReenterTransition(new Slide().setDuration(1000));
        }
    }

    @Override
    public String setMainTitle() {
        return null;
    }

    @Override
    protected boolean unUseAllTitleBar() {
        return true;
    }


    /**
     * One handler serves three views, told apart by id; the injector passes in the tapped view.
     */
    @OnClick({R.id.viewToRegister, R.id.tvForgetPassword, R.id.tvLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.viewToRegister:
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Each pair links a view here to a transition name. RegisterActivity's layout
                    // must give its matching views the names edit, button and image for them to
                    // animate across; otherwise the screen opens without those shared elements.
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(LoginActivity.this,
                            Pair.create((View) llLoginPanelEdit, "edit"),
                            Pair.create((View) tvLogin, "button"),
                            Pair.create((View) rlBackground, "image"));
                    startActivity(intent, options.toBundle());
                } else {
                    // Before Lollipop, scene transitions are not available, so the activity opens
                    // without them.
                    startActivity(intent);
                }
                break;
            case R.id.tvForgetPassword:
                ActivitySwitchUtil.openNewActivity(LoginActivity.this, ForgetActivity.class);
                break;
            case R.id.tvLogin:
                // Opens MainActivity, then records IS_LOGIN as true in shared preferences.
                ActivitySwitchUtil.openNewActivity(LoginActivity.this, MainActivity.class, true);
                SharePrefUtil.setBoolean("IS_LOGIN", true);
                break;
        }
    }


    @OnClick(R.id.tvGetVerifyCode)
    public void onViewClicked() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
