/*
 * Runs the combined login and register screen. login and register validate their fields, send a
 * Bundle through API, and read code, msg and token from the JSON reply. On an ok code they store
 * the token and phone in shared preferences under TOKEN and USER_PHONE before notifying the view.
 * getVerifyCode repeats register's password checks before requesting a code, so a code is only
 * requested when the rest of the form is already filled. The remaining methods open the
 * forgotten-password screen and the registration protocol page.
 */
package com.zenbeno.hengran.mvp.login.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.constant.API;
import com.zenbeno.hengran.mvp.account.view.BaseRichMediaActivity;
import com.zenbeno.hengran.mvp.login.view.ForgetActivity;
import com.zenbeno.hengran.mvp.login.view.IVerifyView;
import com.zenbeno.hengran.utils.ActivitySwitchUtil;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.JsonUtil;
import com.zenbeno.libs.utils.RxToast;
import com.zenbeno.libs.utils.SharePrefUtil;
import com.zenbeno.libs.utils.StringUtil;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

/**
 * 登录注册界面
 */
public class VerifyPresenter extends BasePresenter<IVerifyView> {
    /**
     * Set once in the constructor and used only by forgetPassword; openProtocol takes its own
     * activity argument.
     */
    private Activity activity = null;

    public VerifyPresenter(Activity activity, IVerifyView iVerifyView) {
        super(iVerifyView);
        this.activity = activity;
    }

    /**
     * 账号密码登录
     */
    public void login(final EditText edAccount, final EditText edPassword) {
        // Emptiness is checked on the raw text, while the values put in the bundle are trimmed.
        if (!StringUtil.isFine(edAccount.getText().toString())) {
            RxToast.normal("账号不能为空");
            return;
        }
        if (!StringUtil.isFine(edPassword.getText().toString())) {
            RxToast.normal("密码不能为空");
            return;
        }
        view.showLoading();
        Bundle bundle = new Bundle();
        bundle.putString("phone", edAccount.getText().toString().trim());
        bundle.putString("password", edPassword.getText().toString().trim());
        API.login(view, bundle, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response response, int requestCode) {
                view.dismissLoading();
                String json = (String) response.body();
                // Each field falls back to an empty string when the key is missing, so the code
                // below always receives a String.
                JSONObject jsonObject = JsonUtil.string2Json(json);
                String code = JsonUtil.GetStringDefault(jsonObject, "", "code");
                String msg = JsonUtil.GetStringDefault(jsonObject, "", "msg");
                String token = JsonUtil.GetStringDefault(jsonObject, "", "token");
                Debug.e("login code = " + code);

                if (API.Code.ok(code)) {
                    //解析数据,主要是token
                    SharePrefUtil.setString("TOKEN", token);                  //登录信息保存
                    // The phone is read from the EditText again when the reply arrives, not taken
                    // from the value that was sent.
                    SharePrefUtil.setString("USER_PHONE", edAccount.getText().toString().trim());
                    view.onAccountLoginSuccess();
                } else {
                    RxToast.normal(msg);
                    view.onAccountLoginError();
                }
            }

            @Override
            public void onError(Response response, int requestCode) {
                view.dismissLoading();
                // Every error callback shows the same timeout toast, whatever the cause.
                RxToast.normal("请求超时");
            }
        });

    }

    /**
     * 注册用户
     */
    public void register(final EditText edPhone, EditText edPassword1, EditText edPassword2, final EditText edVerifyCode) {
        // Checks run in order (phone, both passwords, equality, code) and stop at the first
        // failure. The equality test uses untrimmed text, so "abc " and "abc" are rejected as
        // different, even though both would be sent as "abc".
        if (!StringUtil.isFine(edPhone.getText().toString())) {
            RxToast.normal("账号不能为空");
            return;
        }

        if (!StringUtil.isFine(edPassword1.getText().toString())) {
            RxToast.normal("请输入密码");
            return;
        }

        if (!StringUtil.isFine(edPassword2.getText().toString())) {
            RxToast.normal("请再次输入密码");
            return;
        }

        if (!edPassword1.getText().toString().equals(edPassword2.getText().toString())) {
            RxToast.normal("密码不一致，请修改");
            return;
        }

        if (!StringUtil.isFine(edVerifyCode.getText().toString())) {
            RxToast.normal("验证码不能为空");
            return;
        }
        view.showLoading();
        Bundle bundle = new Bundle();
        // The phone number is sent both as the nickname and as the phone.
        bundle.putString("nickName", edPhone.getText().toString().trim());
        bundle.putString("phone", edPhone.getText().toString().trim());
        bundle.putString("password", edPassword1.getText().toString().trim());
        bundle.putString("code", edVerifyCode.getText().toString().trim());
        API.register(view, bundle, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response response, int requestCode) {
                view.dismissLoading();
                String json = (String) response.body();
                //解析数据,主要是token
                JSONObject jsonObject = JsonUtil.string2Json(json);
                String code = JsonUtil.GetStringDefault(jsonObject, "", "code");
                String msg = JsonUtil.GetStringDefault(jsonObject, "", "msg");
                String token = JsonUtil.GetStringDefault(jsonObject, "", "token");
                Debug.e("register code = " + code);

                // Handles success the same way as login, plus a success toast before the view is
                // told.
                if (API.Code.ok(code)) {
                    SharePrefUtil.setString("TOKEN", token);
                    SharePrefUtil.setString("USER_PHONE", edPhone.getText().toString().trim());
                    RxToast.normal("注册成功");
                    view.onRegisterSuccess();
                } else {
                    RxToast.normal(msg);
                    view.onRegisterError();
                }
            }


            @Override
            public void onError(Response response, int requestCode) {
                view.dismissLoading();
                RxToast.normal("请求超时");
            }
        });
    }

    /**
     * 找回密码
     */
    public void forgetPassword() {
        // Uses the activity stored at construction rather than one passed in.
        ActivitySwitchUtil.openNewActivity(activity, ForgetActivity.class);
    }

    /**
     * 获取验证码
     */
    public void getVerifyCode(final EditText edPhone, EditText edPassword1, EditText edPassword2) {
        // Requires the same password fields as register, but not the code, before a code may be
        // requested.
        if (!StringUtil.isFine(edPhone.getText().toString())) {
            RxToast.normal("账号不能为空");
            return;
        }

        if (!StringUtil.isFine(edPassword1.getText().toString())) {
            RxToast.normal("请输入密码");
            return;
        }

        if (!StringUtil.isFine(edPassword2.getText().toString())) {
            RxToast.normal("请再次输入密码");
            return;
        }

        if (!edPassword1.getText().toString().equals(edPassword2.getText().toString())) {
            RxToast.normal("密码不一致，请修改");
            return;
        }
        view.showLoading();
        //接口获取验证码
        API.getVerifyCode(0, view, edPhone.getText().toString().trim(), 0, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response response, int requestCode) {
                view.dismissLoading();
                String json = (String) response.body();
                Debug.e("json = " + json);
                // The server msg is shown for any non-empty body; the countdown starts only when
                // the code is ok. An empty body only dismisses loading.
                if (StringUtil.isFine(json)) {
                    JSONObject jsonObject = JsonUtil.string2Json(json);
                    String code = JsonUtil.GetStringDefault(jsonObject, "", "code");
                    String msg = JsonUtil.GetStringDefault(jsonObject, "", "msg");
                    RxToast.normal(msg);
                    if (API.Code.ok(code)) {
                        //验证码获取成功
                        view.onVerifyCodeSent();
                    }
                }
            }

            @Override
            public void onError(Response response, int requestCode) {
                view.dismissLoading();
                Debug.e("json = " + response.body());
                // Appends the raw response body to the error toast.
                RxToast.normal("请求出错" + response.body());
            }
        });
    }

    public void openProtocol(Activity activity) {
        Bundle bundle = new Bundle();
        // The target screen reads the page type from a serializable "type" entry inside the bundle
        // stored under the "bundle" key.
        bundle.putSerializable("type", BaseRichMediaActivity.TYPE.PROTOCOL_REGISTER);
        ActivitySwitchUtil.openNewActivity(activity, BaseRichMediaActivity.class, "bundle", bundle, false);
    }
}
