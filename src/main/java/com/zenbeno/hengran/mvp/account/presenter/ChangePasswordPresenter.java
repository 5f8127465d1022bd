/*
 * Reads the old password and the new password typed twice, checks them locally, then asks the
 * server to change the password and reports the result to the view.
 */
package com.zenbeno.hengran.mvp.account.presenter;

import android.widget.EditText;

import com.zenbeno.hengran.base.BaseModel;
import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.constant.API;
import com.zenbeno.hengran.mvp.account.view.IChangePasswordView;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.utils.GsonUtil;
import com.zenbeno.libs.utils.RxToast;
import com.zenbeno.libs.utils.StringUtil;
import com.lzy.okgo.model.Response;

public class ChangePasswordPresenter extends BasePresenter<IChangePasswordView> {
    public ChangePasswordPresenter(IChangePasswordView view) {
        super(view);
    }

    public void doSet(EditText etOldPassword,EditText etNewPassword1,EditText etNewPassword2){
        // All three inputs are trimmed, so leading and trailing spaces are never part of the
        // password sent; for example, "abc " and "abc" count as a match below.
        String oldStr = etOldPassword.getText().toString().trim();
        String newStr1 = etNewPassword1.getText().toString().trim();
        String newStr2 = etNewPassword2.getText().toString().trim();

        // Local check failures are shown only as toasts and never reach the view or the server.
        if (!StringUtil.isFine(oldStr) || !StringUtil.isFine(newStr1) || !StringUtil.isFine(newStr2)) {
            RxToast.normal("密码不能为空");
        } else if (!newStr1.equals(newStr2)) {
            RxToast.normal("密码不一致，请修改");
        } else {
            view.shouldShowLoading();
            // The new password is passed before the old one in this call.
            API.changePassword(view, newStr1, oldStr, new HttpCallBackListener<String>() {
                @Override
                public void onSuccess(Response<String> response, int action) {
                    String json = response.body();
                    BaseModel baseModel = GsonUtil.fromJson(json, BaseModel.class);
                    // An unparseable body is reported as a failed request.
                    if (baseModel != null) {
                        if (API.Code.ok(baseModel.getCode())) {
                            // Success carries no model, so the view receives null.
                            view.onSuccess(null);
                        }else{
                            view.onError(baseModel.getMsg());
                        }
                    } else {
                        view.onError("网络请求错误");
                    }
                }

                @Override
                public void onError(Response<String> response, int action) {
                    view.onError("网络请求错误");
                }
            });
        }
    }
}
