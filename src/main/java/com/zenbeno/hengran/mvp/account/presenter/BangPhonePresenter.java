/*
 * Binds a phone number to the account in two steps: getVerifyCode requests a code for the number,
 * and bindPhone submits the number with that code and returns the updated profile. Every failure,
 * whether empty input, a rejected code or a request error, calls onError with an empty string;
 * most of them also show a toast. A successful bind caches the profile JSON under the same PROFILE
 * key that AccountPresenter reads.
 */
package com.zenbeno.hengran.mvp.account.presenter;

import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.constant.API;
import com.zenbeno.hengran.mvp.account.model.ProfileModel;
import com.zenbeno.hengran.mvp.account.view.IBangPhoneView;
import com.zenbeno.hengran.utils.CacheUtils;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.GsonUtil;
import com.zenbeno.libs.utils.JsonUtil;
import com.zenbeno.libs.utils.RxToast;
import com.zenbeno.libs.utils.StringUtil;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

public class BangPhonePresenter extends BasePresenter<IBangPhoneView<ProfileModel>> {
    public BangPhonePresenter(IBangPhoneView<ProfileModel> view){
        super(view);
    }

    public void getVerifyCode(String phoneStr) {
        if(!StringUtil.isFine(phoneStr)){
            RxToast.normal("账号不能为空");
            view.onError("");
        }else {
            API.getVerifyCode(0, view, phoneStr, 0, new HttpCallBackListener<String>() {
                @Override
                public void onSuccess(Response<String> response, int action) {
                    String json = response.body();
                    Debug.e("code  = " + json);
                    // A body that fails the isFine check ends in onError without a toast, unlike
                    // the other failures here.
                    if (!StringUtil.isFine(json)) {
                        view.onError("");
                    } else {
                        // The verify-code response is read with JsonUtil rather than a model
                        // class; a missing code or msg falls back to an empty string.
                        JSONObject jsonObject = JsonUtil.string2Json(json);
                        String code = JsonUtil.GetStringDefault(jsonObject, "", "code");
                        String msg = JsonUtil.GetStringDefault(jsonObject, "", "msg");
                        if (API.Code.ok(code)) {
                            RxToast.normal("验证码已发送");
                            // onVerifyCodeSent is the only success signal of this step, and it
                            // carries no data.
                            view.onVerifyCodeSent();
                        } else {
                            RxToast.normal(msg);
                            view.onError("");
                        }
                    }
                }

                @Override
                public void onError(Response<String> response, int action) {
                    RxToast.normal("请求出错");
                    view.onError("");
                }
            });
        }
    }

    /**
     * Checks the phone first and then the code, so an empty phone is reported before an empty
     * code, and no request is made.
     */
    public void bindPhone(String phoneStr, String verifyCodeStr) {
        if(!StringUtil.isFine(phoneStr)){
            RxToast.normal("账号不能为空");
            view.onError("");
        }else if(!StringUtil.isFine(verifyCodeStr)){
            RxToast.normal("验证码不能为空");
            view.onError("");
        }else {
            API.bindPhone(view, phoneStr, verifyCodeStr, new HttpCallBackListener<String>() {
                @Override
                public void onSuccess(Response<String> response, int action) {
                    String json = response.body();
                    ProfileModel profileModel = GsonUtil.fromJson(json, ProfileModel.class);
                    if (profileModel == null) {
                        view.onError("");
                    } else {
                        if (API.Code.ok(profileModel.getCode())) {
                            view.onSuccess(profileModel);
                            //缓存个人信息
                            CacheUtils.setString("PROFILE", json);
                        }else {
                            RxToast.normal(profileModel.getMsg());
                            view.onError("");
                        }
                    }
                }

                @Override
                public void onError(Response<String> response, int action) {
                    RxToast.normal("请求出错");
                    view.onError("");
                }
            });
        }
    }
}
