/*
 * Handles the reset-password screen in two steps. getVerifyCode checks the account field and asks
 * the server to send a code, and the view is told through onVerifyCodeSent. doReset reads the
 * account, code and two password fields, checks them locally, and submits them once they are all
 * present and the two passwords match. Each request shows loading and dismisses it as the first
 * step of either callback. Server outcomes reach the view through onReset or onError.
 */
package com.zenbeno.hengran.mvp.account.presenter;

import android.widget.EditText;

import com.zenbeno.hengran.base.BaseModel;
import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.constant.API;
import com.zenbeno.hengran.mvp.account.view.IEditPasswordView;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.GsonUtil;
import com.zenbeno.libs.utils.RxToast;
import com.zenbeno.libs.utils.StringUtil;
import com.lzy.okgo.model.Response;

/**
 * 修改密码
 */

public class EditPasswordPresenter extends BasePresenter<IEditPasswordView> {
    public EditPasswordPresenter(IEditPasswordView view) {
        super(view);
    }

    /**
     * The emptiness check reads the raw text, but the length check and the value sent both use the
     * trimmed text. For example, " 13800000000 " passes as 11 characters and is sent without its
     * spaces. Any other trimmed length, such as 10, gets the "enter a correct account" toast.
     */
    public void getVerifyCode(EditText edPhone) {
        if (!StringUtil.isFine(edPhone.getText().toString())) {
            RxToast.normal("账号不能为空");
        } else if (edPhone.getText().toString().trim().length() != 11) {
            RxToast.normal("请输入正确的账号");
        } else {
            //发送验证码
            view.shouldShowLoading();
            // The literals 0 and 2 are passed through to API.getVerifyCode unchanged.
            API.getVerifyCode(0, view, edPhone.getText().toString().trim(), 2, new HttpCallBackListener<String>() {
                @Override
                public void onSuccess(Response<String> response, int callbackCode) {
                    view.shouldDismissLoading();
                    String json = response.body();
                    Debug.e("json = " + json);
                    BaseModel model = GsonUtil.fromJson(json, BaseModel.class);
                    if (model != null && API.Code.ok(model.getCode())) {
                        // Only an ok code notifies the view. Any other code or an unparseable body
                        // shows a generic toast, and the view is not told.
                        view.onVerifyCodeSent();
                    } else {
                        RxToast.normal("请求出错");
                    }
                }

                @Override
                public void onError(Response<String> response, int callbackCode) {
                    view.shouldDismissLoading();
                    RxToast.normal("请求出错");
                }
            });
        }
    }

    /**
     * Every field is trimmed before checking, so input made only of spaces counts as empty. The
     * passwords are compared after trimming, so "abc " and "abc" match.
     */
    public void doReset(EditText edAccount, EditText etVerifyCode, EditText etPassword1, EditText etPassword2) {
        final String account = edAccount.getText().toString().trim();
        final String password = etPassword1.getText().toString().trim();
        final String password_confirm = etPassword2.getText().toString().trim();
        final String verify_code = etVerifyCode.getText().toString().trim();
        if (!StringUtil.isFine(account)) {
            RxToast.normal("账号不能为空");
        } else if (!StringUtil.isFine(verify_code)) {
            RxToast.normal("请输入验证码");
        } else if (!StringUtil.isFine(password)) {
            RxToast.normal("请输入新密码");
        } else if (!StringUtil.isFine(password_confirm)) {
            RxToast.normal("请再次输入密码");
        } else if (!password.equals(password_confirm)) {
            // Only the first failing check shows a toast. No request is sent unless every check
            // passes.
            RxToast.normal("密码不一致，请修改");
        } else {
            //重置密码
            view.shouldShowLoading();
            // Only the first password is sent; the confirmation is used only for the local
            // equality check.
            API.changePayPassword( view,account, verify_code, password, new HttpCallBackListener<String>() {

                @Override
                public void onSuccess(Response<String> response, int callbackCode) {
                    view.shouldDismissLoading();
                    final String json = response.body();
                    BaseModel model = GsonUtil.fromJson(json, BaseModel.class);
                    // An unparseable body calls neither onReset nor onError; only the loading
                    // indicator is cleared.
                    if (model != null) {
                        if (API.Code.ok(model.getCode())) {
                            view.onReset();
                        } else {
                            // A rejected reset passes the server's own message to the view. A
                            // network failure passes a fixed text instead.
                            view.onError(model.getMsg());
                        }
                    }
                }

                @Override
                public void onError(Response<String> response, int callbackCode) {
                    view.shouldDismissLoading();
                    view.onError("网络请求出错");
                }
            });
        }
    }
}
