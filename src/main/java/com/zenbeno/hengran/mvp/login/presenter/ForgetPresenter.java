/*
 * Runs the forgotten-password screen in two steps: getVerifyCode checks the phone field and asks
 * the server for a code, and doReset checks the account, the code and both passwords, then sends
 * the reset. Each method validates first and calls view.shouldShowLoading only when every check
 * passes. Each callback calls shouldDismissLoading before anything else, then parses the body as a
 * BaseModel. A failed code request only shows a toast. A failed reset goes to view.onError, so the
 * view decides how to show it.
 */
package com.zenbeno.hengran.mvp.login.presenter;

import android.widget.EditText;

import com.zenbeno.hengran.base.BaseModel;
import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.constant.API;
import com.zenbeno.hengran.mvp.login.view.IForgetPasswordView;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.GsonUtil;
import com.zenbeno.libs.utils.RxToast;
import com.zenbeno.libs.utils.StringUtil;
import com.lzy.okgo.model.Response;

/**
 * 忘记密码的
 */
public class ForgetPresenter extends BasePresenter<IForgetPasswordView> {

    public ForgetPresenter(IForgetPasswordView iForgetPasswordView) {
        super(iForgetPasswordView);
    }

    //获取验证码
    public void getVerifyCode(final EditText edPhone) {
        // Emptiness is tested on the raw text but the length on the trimmed text. An 11-digit
        // entry with a trailing space therefore passes, because it trims to length 11.
        if (!StringUtil.isFine(edPhone.getText().toString())) {
            RxToast.normal("账号不能为空");
            return;
        }
        //验证11位手机号
        if (edPhone.getText().toString().trim().length() != 11) {
            RxToast.normal("请输入正确的账号");
            return;
        }
        // Loading is shown only after validation, so a rejected input never leaves a spinner on
        // screen.
        view.shouldShowLoading();
        //接口获取验证码
        API.getVerifyCode(0, view, edPhone.getText().toString().trim(), 1, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response response, int requestCode) {
                view.shouldDismissLoading();
                // The cast is needed because this override takes the raw Response type, so body()
                // is untyped here.
                String json = (String) response.body();
                Debug.e("json = " + json);
                BaseModel model = GsonUtil.fromJson(json, BaseModel.class);
                // An unparseable body (null model) and a non-ok server code end in the same
                // generic toast. The server's own msg is not shown for this request.
                if (model != null && API.Code.ok(model.getCode())) {
                    //验证码获取成功
                    view.onVerifyCodeSent();
                } else {
                    RxToast.normal("请求出错");
                }
            }

            @Override
            public void onError(Response response, int requestCode) {
                view.shouldDismissLoading();
                RxToast.normal("请求出错");
            }
        });
    }

    //请求重置密码
    public void doReset(final EditText edAccount, final EditText etVerifyCode, final EditText etPassword1, final EditText etPassword2) {
        // All four fields are trimmed before any check, so surrounding spaces never count. For
        // example, "abc " and "abc" are treated as the same password.
        String account = edAccount.getText().toString().trim();
        String passwordNew = etPassword1.getText().toString().trim();
        String passwordRepeat = etPassword2.getText().toString().trim();
        String verifyCode = etVerifyCode.getText().toString().trim();

        // The checks run in field order and stop at the first failure, so each call shows at most
        // one toast.
        if (!StringUtil.isFine(account)) {
            RxToast.normal("账号不能为空");
            return;
        }

        if (!StringUtil.isFine(verifyCode)) {
            RxToast.normal("请输入验证码");
            return;
        }

        if (!StringUtil.isFine(passwordNew)) {
            RxToast.normal("请输入新密码");
            return;
        }

        if (!StringUtil.isFine(passwordRepeat)) {
            RxToast.normal("请再次输入密码");
            return;
        }

        if (!passwordNew.equals(passwordRepeat)) {
            RxToast.normal("密码不一致，请修改");
            return;
        }
        view.shouldShowLoading();
        //接口重置密码
        API.forgetPassword(view, account, verifyCode, passwordNew, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                view.shouldDismissLoading();
                String json = response.body();
                BaseModel model = GsonUtil.fromJson(json, BaseModel.class);
                // Unlike getVerifyCode, this separates a body that could not be parsed from a
                // server rejection. Only a rejection passes the server's msg to the view.
                if (model != null) {
                    if (API.Code.ok(model.getCode())) {
                        view.onReset();
                    } else {
                        view.onError(model.getMsg());
                    }
                } else {
                    view.onError("请求出错");
                }
            }

            @Override
            public void onError(Response<String> response, int requestCode) {
                // Transport failures get their own message, distinct from the parse failure above.
                view.shouldDismissLoading();
                view.onError("网络请求出错");
            }
        });

    }
}
