/*
 * Runs one screen that switches in place between a login form and a registration form, sliding the
 * two edit panels and moving a single shared confirm button instead of opening another screen. A
 * stored login flag skips the screen entirely. Otherwise initialize measures both panels, shifts
 * the button up for the shorter login panel, and can flip to registration when the intent bundle
 * asks for it. startPanelAnimation toggles isRegisterForeground, and that flag decides what the
 * confirm button, the focus listeners and the layout listener do. Form input goes to
 * VerifyPresenter, which reports back through the IVerifyView callbacks. Weibo and WeChat methods
 * start third-party authorization, and the Weibo result returns through onActivityResult.
 */
package com.zenbeno.hengran.mvp.login.view;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.constant.AppConstants;
import com.zenbeno.hengran.mvp.login.presenter.VerifyPresenter;
import com.zenbeno.hengran.mvp.main.MainActivity;
import com.zenbeno.hengran.sina.UsersAPI;
import com.zenbeno.hengran.utils.ActivitySwitchUtil;
import com.zenbeno.hengran.utils.Utils;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.ActivityManager;
import com.zenbeno.libs.utils.RxToast;
import com.zenbeno.libs.utils.SharePrefUtil;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录注册使用同一个界面
 */
public class VerifyActivity extends BaseMvpActivity<VerifyPresenter> implements IVerifyView{


    @InjectView(R.id.edAccount)
    EditText edAccount;
    @InjectView(R.id.edPassword)
    EditText edPassword;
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
    @InjectView(R.id.llLoginPanelEdit)
    LinearLayout llLoginPanelEdit;
    @InjectView(R.id.llRegisterPanelEdit)
    LinearLayout llRegisterPanelEdit;
    @InjectView(R.id.tvRegisterProtocol)
    TextView tvRegisterProtocol;
    @InjectView(R.id.tvRegister)
    TextView tvRegister;
    @InjectView(R.id.rlContainer)
    RelativeLayout rlContainer;
    @InjectView(R.id.viewBg)
    View viewBg;

    @InjectView(R.id.tvForgetPassword)
    TextView tvForgetPassword;
    @InjectView(R.id.tvVisitorLogin)
    TextView tvVisitorLogin;
    @InjectView(R.id.mainPanel)
    RelativeLayout mainPanel;
    @InjectView(R.id.shadeView)
    View shadeView;

    @InjectView(R.id.rlLoginTip)
    RelativeLayout rlLoginTip;
    @InjectView(R.id.tvTips)
    TextView tvTips;
    @InjectView(R.id.rlBackground)
    RelativeLayout rlBackground;

    @InjectView(R.id.virtualClickView)
    View virtualClickView;
    /**
     * The top of tvRegister read once the layout settles, which is the button's position in
     * register mode; login mode places it offset pixels higher. It stays 0 until that read
     * happens, and measureConfirmButton does nothing while it is 0.
     */
    private int tvRegisterFirstTopXY;
    /**
     * The running verification-code countdown. It is null until a code has first been sent, so
     * every use checks for null.
     */
    private ValueAnimator verifyAnimator;
    /**
     * 微信api对象
     */
    private IWXAPI api = WXAPIFactory.createWXAPI(this,
            AppConstants.WxConstants.APP_ID);
    @Override
    protected VerifyPresenter initPresenter() {
        return new VerifyPresenter(this,this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.act_verify;
    }

    @Override
    public String setMainTitle() {
        return null;
    }

    @Override
    protected boolean unUseAllTitleBar() {
        return true;
    }

    @Override
    public void initialize() {
        // When the flag is set, by a successful login or registration, the screen goes straight to
        // MainActivity and none of the panel setup below runs.
        boolean isLogin = SharePrefUtil.getBoolean("IS_LOGIN",false);
        if (isLogin){
            ActivitySwitchUtil.openNewActivity(this, MainActivity.class,true);
        }else {
            // The order matters here. getPanelHeight starts the polling that measures the panels
            // and places the button, and measureConfirmButton installs the listener that keeps the
            // button there.
            this.getPanelHeight();
            this.measureConfirmButton();
            this.resetFocusChange();

            //默认先进入到普通模式
            boolean registerOrLogin = false;
            // A missing bundle or a missing "register" key throws, and the empty catch then leaves
            // the screen in login mode. Only an explicit true flips it to registration.
            try {
                Bundle bundle = getIntent().getBundleExtra("bundle");
                registerOrLogin = (boolean) bundle.get("register");
                if (registerOrLogin) {
                    startPanelAnimation();
                }
            }catch (Exception e){}

            // Prefills the login account field with the stored phone, or with an empty string when
            // none is stored.
            String phone = SharePrefUtil.getString("USER_PHONE","");
            edAccount.setText(phone);
        }
    }


    @OnClick({R.id.tvRegister, R.id.tvGetVerifyCode, R.id.tvRegisterProtocol, R.id.tvForgetPassword, R.id.viewBg,R.id.tvVisitorLogin,R.id.virtualClickView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvGetVerifyCode:
                //获取验证码
                presenter.getVerifyCode(edPhone,edPassword1,edPassword2);
                break;
            case R.id.tvForgetPassword:
                presenter.forgetPassword();
                break;
            case R.id.tvRegisterProtocol:
                presenter.openProtocol(this);
                break;
            // The one confirm button serves both forms, and isRegisterForeground chooses the
            // presenter call. The soft keyboard is hidden before either request starts.
            case R.id.tvRegister:
                Utils.hideSoftInput(VerifyActivity.this);
                if (isRegisterForeground){
                    presenter.register(edPhone,edPassword1,edPassword2,edVerifyCode);
                }else {
                    //执行登录
                    presenter.login(edAccount,edPassword);
                }
                break;
            // viewBg and virtualClickView both toggle between the forms. The toggle runs 200 ms
            // later inside startPanelAnimation.
            case R.id.viewBg:
                startPanelAnimation();
                break;
            case R.id.tvVisitorLogin:
                ActivitySwitchUtil.openNewActivity(this,MainActivity.class,true);
                break;
            case R.id.virtualClickView:
                startPanelAnimation();
                break;
        }
    }


        @Override
        public void onSuccess(Object model) {

        }

    @Override
    public void onError(String error) {}

    /**
     * Opens MainActivity first and then records the logged-in flag. The next initialize reads this
     * flag and skips the screen.
     */
    @Override
    public void onAccountLoginSuccess() {
        ActivitySwitchUtil.openNewActivity(this, MainActivity.class,true);
        SharePrefUtil.setBoolean("IS_LOGIN",true);
    }

    @Override
    public void onAccountLoginError() {}

    /**
     * Here the flag is saved before navigating. Registration then opens MainActivity with the
     * two-argument overload and asks ActivityManager to finish the other activities, passing
     * MainActivity.class.
     */
    @Override
    public void onRegisterSuccess() {
        SharePrefUtil.setBoolean("IS_LOGIN",true);
        ActivitySwitchUtil.openNewActivity(this, MainActivity.class);
        ActivityManager.getInstance().finishOtherActivity(MainActivity.class);
    }

    @Override
    public void onRegisterError() {}

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }


    @Override
    public void onVerifyCodeSent(){
        /**
         * 发送手机验证码倒计时
         */
        tvGetVerifyCode.setEnabled(false);//是否启动按钮
        // The countdown runs from 0 to 60 linearly over 60000 ms, so the value rises by about one
        // per second. The label shows 60 minus the value: at 15 it shows 45s.
        verifyAnimator = ValueAnimator.ofInt(0, 60);
        verifyAnimator.setInterpolator(new LinearInterpolator());
        verifyAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int currentValue = (int) valueAnimator.getAnimatedValue();
                tvGetVerifyCode.setText("获取验证码("+(60-currentValue)+"s)");
                // The update with value 60 arrives on the final frame; there the label gets its
                // plain text back and the button is enabled again. A cancel does not produce this
                // frame, so startPanelAnimation resets the label itself.
                if (currentValue == 60){
                    tvGetVerifyCode.setText("获取验证码");
                    tvGetVerifyCode.setEnabled(true);
                }
            }
        });
        verifyAnimator.setDuration(60000);
        verifyAnimator.start();
    }

    /**
     * tvRegister.layout only moves the button until the next layout pass puts it back at its XML
     * position. This listener reapplies the login-mode position after every global layout while
     * login is showing.
     */
    private void measureConfirmButton() {
        tvRegister.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!isRegisterForeground){
                    // The check skips the work before getPanelHeight has captured the register
                    // position. Example: with a first top of 900, a register panel of 600 and a
                    // login panel of 400, the button top becomes 900 - 200 = 700.
                    if (tvRegisterFirstTopXY>0){
                        //控件的左上右下
                        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,55,getResources().getDisplayMetrics());
                        int top = tvRegisterFirstTopXY-(registerEditPanelHeight-loginEditPanelHeight);
                        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,55,getResources().getDisplayMetrics())+tvRegister.getWidth();
                        int bottom = tvRegisterFirstTopXY-(registerEditPanelHeight-loginEditPanelHeight)+ tvRegister.getHeight();
                        tvRegister.layout(left,top,right,bottom);
                    }
                }
            }
        });
    }


    /**
     * Measured heights of the two edit panels. Their difference is the distance the confirm button
     * travels between the two modes.
     */
    private int loginEditPanelHeight;

    private int registerEditPanelHeight;

    /**
     * The method re-posts itself every 50 ms until the login panel reports a measured height above
     * zero, and only then does the positioning. Both heights are read in the same pass.
     */
    private void getPanelHeight() {
        if (loginEditPanelHeight<=0){
            llLoginPanelEdit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loginEditPanelHeight = llLoginPanelEdit.getMeasuredHeight();
                    registerEditPanelHeight = llRegisterPanelEdit.getMeasuredHeight();
                    getPanelHeight();
                }
            },50);
        }else {
            // The screen starts in login mode. The registration panel and the protocol text are
            // hidden, but they still take part in layout.
            llRegisterPanelEdit.setVisibility(View.INVISIBLE);
            tvRegisterProtocol.setVisibility(View.INVISIBLE);
            tvRegister.postDelayed(new Runnable() {
                @Override
                public void run() {
                   if (tvRegister!=null){
                       // The top is read 20 ms later so that it reflects the finished layout. It
                       // is taken before the button is moved, so it holds the register-mode
                       // position.
                       tvRegisterFirstTopXY = tvRegister.getTop();

                       //控件的左上右下
                       int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,55,getResources().getDisplayMetrics());
                       int top = tvRegisterFirstTopXY-(registerEditPanelHeight-loginEditPanelHeight);
                       int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,55,getResources().getDisplayMetrics())+tvRegister.getWidth();
                       int bottom = tvRegisterFirstTopXY-(registerEditPanelHeight-loginEditPanelHeight) + tvRegister.getHeight();
                       tvRegister.layout(left,top,right,bottom);

                       Debug.e("tvRegisterFirstTopXY = "+tvRegisterFirstTopXY);
                       // shadeView stays visible until this runnable runs, so it covers the button
                       // while the button is moved. The tvRegister null check skips all of this if
                       // the fields were reset first.
                       shadeView.setVisibility(View.GONE);
                   }
                }
            },20);
        }
    }

    /**
     * True while the registration form is shown. It flips only at the end of the delayed toggle,
     * so clicks and focus changes during the 200 ms delay still see the old mode.
     */
    boolean isRegisterForeground = false;
    private void startPanelAnimation() {
        Utils.hideSoftInput(VerifyActivity.this);
        // The countdown is cancelled when the panels switch. Cancelling does not trigger the
        // update that restores the label, so the label is reset directly here.
        if (verifyAnimator!=null&&verifyAnimator.isRunning()){
            verifyAnimator.cancel();
            tvGetVerifyCode.setText("获取验证码");
        }

        llLoginPanelEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable fires 200 ms after the tap. Fields nulled by reset in the meantime
                // make it do nothing.
                if (llLoginPanelEdit!=null){
                    // Registration to login: the registration inputs are disabled, the login panel
                    // slides in, the registration panel slides out and is hidden, and the button
                    // moves up.
                    if (isRegisterForeground) {
                        llLoginPanelEdit.setVisibility(View.VISIBLE);
                        tvForgetPassword.setEnabled(true);
                        tvRegisterProtocol.setVisibility(View.INVISIBLE);
                        edPhone.setEnabled(false);
                        edPassword1.setEnabled(false);
                        edPassword2.setEnabled(false);
                        edVerifyCode.setEnabled(false);
                        tvGetVerifyCode.setEnabled(false);
                        tvRegisterProtocol.setEnabled(false);
                        tvRegister.setText("立即登录");

                        downToUp(llRegisterPanelEdit);
                        upToDown(llLoginPanelEdit);
                        setConfirmButtonPosition(false);
                        isRegisterForeground = false;

                    }else {
                        //处于登录页面
                        //登录
                        llRegisterPanelEdit.setVisibility(View.VISIBLE);
                        tvRegisterProtocol.setVisibility(View.VISIBLE);

                        llLoginPanelEdit.setVisibility(View.INVISIBLE);
                        tvVisitorLogin.setVisibility(View.INVISIBLE);
                        tvVisitorLogin.setClickable(false);
                        tvForgetPassword.setEnabled(false);
                        edPhone.setEnabled(true);
                        edPassword1.setEnabled(true);
                        edPassword2.setEnabled(true);
                        edVerifyCode.setEnabled(true);
                        tvGetVerifyCode.setEnabled(true);
                        tvRegisterProtocol.setEnabled(true);
                        tvRegister.setText("立即注册");
                        //动画
                        upToDown(llRegisterPanelEdit);
                        downToUp(llLoginPanelEdit);
                        setConfirmButtonPosition(true);
                        isRegisterForeground = true;
                    }
                }
            }
        },200);
    }

    /**
     * Animates the confirm button between its two positions. It uses the 55dp left edge and the
     * offset between the panel heights, and fades the protocol text in step with the button. The
     * animator climbs to offset over 1100 ms.
     */
    private void setConfirmButtonPosition(boolean isRegisterPanel) {
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,55,getResources().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,55,getResources().getDisplayMetrics())+tvRegister.getWidth();
        int offset = registerEditPanelHeight-loginEditPanelHeight;
        // The button moves down, from tvRegisterFirstTopXY - offset back to tvRegisterFirstTopXY.
        // With a first top of 900 and an offset of 200, it goes from 700 to 900 while the protocol
        // alpha rises toward 1.
        if (isRegisterPanel){
            //切换到注册面板，所以要通过动画切换到注册面板
            int top = tvRegisterFirstTopXY-offset;
            int bottom = tvRegisterFirstTopXY-offset + tvRegister.getHeight();

            ValueAnimator valueAnimator = ValueAnimator.ofInt(offset);
            valueAnimator.setDuration(1100);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    if (tvRegister!=null){
                        int animatedValue = (int) valueAnimator.getAnimatedValue();
                        tvRegister.layout(left,top+animatedValue,right,bottom+animatedValue);
                        tvRegisterProtocol.setAlpha((float) animatedValue/offset);
                        // Only the last frame reaches offset, so the tip text changes once the
                        // movement has finished.
                        if (animatedValue==offset){
                            tvTips.setText("点击可以快速切\n换为登录页面");
                        }
                    }
                }
            });
            valueAnimator.start();
        }else {
            //切换到登录面板 所以要通过动画切换到登录面板
            int top = tvRegisterFirstTopXY;
            int bottom = tvRegisterFirstTopXY + tvRegister.getHeight();

            ValueAnimator valueAnimator = ValueAnimator.ofInt(offset);
            valueAnimator.setDuration(1100);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    if (tvRegister!=null){
                        int animatedValue = (int) valueAnimator.getAnimatedValue();
                        tvRegister.layout(left,top-animatedValue,right,bottom-animatedValue);
                        tvRegisterProtocol.setAlpha((offset-animatedValue)*1f/offset);
                        if (animatedValue==offset){
                            tvTips.setText("点击可以快速切\n换为注册页面");
                            // The visitor-login link comes back only after the button has finished
                            // moving, which undoes the hiding done in the registration branch.
                            tvVisitorLogin.setVisibility(View.VISIBLE);
                            tvVisitorLogin.setClickable(true);
                        }
                    }
                }
            });
            valueAnimator.start();
        }
    }

    private void upToDown(View view) {
        Animation anim = AnimationUtils.loadAnimation(VerifyActivity.this, R.anim.verify_login_up_down);
        view.startAnimation(anim);
    }

    /**
     * The outgoing panel is set INVISIBLE when its slide-out ends, so it stays hidden after the
     * animation releases it. Each toggle calls this method exactly once, so the background
     * animation also plays once per toggle.
     */
    private void downToUp(final View view) {
        Animation anim = AnimationUtils.loadAnimation(VerifyActivity.this, R.anim.verify_down_up);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        view.startAnimation(anim);
        viewBgAnim(viewBg);
    }

    private void viewBgAnim(View view) {
        Animation anim = AnimationUtils.loadAnimation(VerifyActivity.this, R.anim.verify_login_view_bg);
        view.startAnimation(anim);
    }


    /**
     * While the registration form is shown, focus that lands on a login field is sent to the
     * matching registration field, and the keyboard is opened for that field.
     */
    private void resetFocusChange() {
        edAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (isRegisterForeground){
                    if (hasFocus){
                        edPhone.requestFocus();
                        Utils.showSoftInput(VerifyActivity.this,edPhone);
                    }
                }
            }
        });
        edPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (isRegisterForeground){
                    if (hasFocus){
                        edPassword1.requestFocus();
                        Utils.showSoftInput(VerifyActivity.this,edPassword1);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SSO 授权回调
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the countdown keeps its update listener from touching the label after the
        // activity has been destroyed.
        if (verifyAnimator!=null&&verifyAnimator.isRunning()){
            verifyAnimator.cancel();
        }
        super.onDestroy();
    }

    /**
     *第三方登录
     */
    private SsoHandler mSsoHandler = null;
    /**
     * Builds the Weibo auth info from the app constants and installs the SDK. It then starts
     * single sign-on authorization, which reports to SelfWbAuthListener through the result
     * forwarded in onActivityResult.
     */
    public void loginWb() {
        // 创建微博实例
        AuthInfo mAuthInfo = new AuthInfo(this, AppConstants.WbConstants.APP_KEY, AppConstants.WbConstants.REDIRECT_URL, AppConstants.WbConstants.SCOPE);
        WbSdk.install(this,mAuthInfo);
        // 快速授权
        mSsoHandler = new SsoHandler(this);
        mSsoHandler.authorize(new SelfWbAuthListener());
    }


    public class SelfWbAuthListener implements WbAuthListener {
        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            // A token with an invalid session is ignored without any message. A valid token is
            // written to storage, and then the user profile is requested.
            if (token.isSessionValid()){
                VerifyActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AccessTokenKeeper.writeAccessToken(VerifyActivity.this, token);
                        UsersAPI userApi = new UsersAPI(VerifyActivity.this,AppConstants.WbConstants.APP_KEY,token);
                        /**
                         * 请求微博用户信息
                         */
                        long uid = Long.valueOf(token.getUid());
                        userApi.show(uid, new WbRequestListener());
                    }
                });
            }
        }

        @Override
        public void cancel() {
            RxToast.normal("取消授权");
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            RxToast.normal("授权失败 " + errorMessage.getErrorMessage());
        }
    }

    public class WbRequestListener implements RequestListener {
        @Override
        public void onComplete(String response) {
            // The profile fields are read only to be logged. getString throws JSONException when a
            // key is absent, and the catch then prints the stack trace.
            try {
                JSONObject jsonObject = new JSONObject(response);
                jsonObject.getString("idstr");
                String nickname = jsonObject.getString("name");//用户名
                String headimg = jsonObject.getString("avatar_large");//头像
                Log.e("userfo==========","nickname:"+nickname+"headimg:"+headimg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onWeiboException(WeiboException e) {
            Log.i("mylog", "Auth exception : " + e.getMessage());
        }
    }


    /**
     * 跳转微信登陆或授权
     */
    public void loginWx() {
        // The SDK reports whether the WeChat client is installed. If it is not, the user gets a
        // toast and no request is sent.
        if (!api.isWXAppInstalled()) {
            RxToast.normal("请先安装微信客户端");
        } else {
            SendAuth.Req req = new SendAuth.Req();
            // The snsapi_userinfo scope asks for user profile access. The request is handed to the
            // WeChat client through api.
            req.scope = "snsapi_userinfo";
            api.sendReq(req);
        }
    }

}
