/*
 * Handles login and profile refresh for the farmer home screen. login checks both fields, shows
 * loading, posts the trimmed phone and password, and on an accepted code stores the token, phone
 * and login flag through SharePrefUtil before telling the view. Both reply callbacks dismiss the
 * loading first. getProfile caches the raw profile JSON and announces it with a local
 * UPDATE_PROFILE broadcast, so other screens read the cache rather than receiving the model.
 */
package com.zenbeno.hengran.mvp.farmer.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;

import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.constant.API;
import com.zenbeno.hengran.mvp.account.model.ProfileModel;
import com.zenbeno.hengran.mvp.farmer.view.IFarmerHomeVew;
import com.zenbeno.hengran.utils.CacheUtils;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.utils.GsonUtil;
import com.zenbeno.libs.utils.JsonUtil;
import com.zenbeno.libs.utils.RxToast;
import com.zenbeno.libs.utils.SharePrefUtil;
import com.zenbeno.libs.utils.StringUtil;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

public class FarmerPresenter extends BasePresenter<IFarmerHomeVew> {
    public FarmerPresenter(IFarmerHomeVew view) {
        super(view);
    }

    public void login(final EditText edAccount, EditText edPassword) {
        // The account is checked before the password, so with both fields empty only the account
        // message is shown; no request is made until both pass.
        if (!StringUtil.isFine(edAccount.getText().toString()))
            RxToast.normal("账号不能为空");
        else if (!StringUtil.isFine(edPassword.getText().toString()))
            RxToast.normal("密码不能为空");
        else {
            view.shouldShowLoading();
            Bundle bundle = new Bundle();
            bundle.putString("phone", edAccount.getText().toString().trim());
            bundle.putString("password", edPassword.getText().toString().trim());
            API.login(view, bundle, new HttpCallBackListener<String>() {
                @Override
                public void onSuccess(Response<String> response, int requestCode) {
                    view.shouldDismissLoading();
                    String json = response.body();
                    JSONObject jsonObject = JsonUtil.string2Json(json);
                    // Each field is read with "" as its default value.
                    String code = JsonUtil.GetStringDefault(jsonObject, "", "code");
                    String msg = JsonUtil.GetStringDefault(jsonObject, "", "msg");
                    String token = JsonUtil.GetStringDefault(jsonObject, "", "token");
                    if (API.Code.ok(code)) {
                        // Preferences are written before onLoginSuccess so the view can already
                        // read the token and the login flag when it is notified; the stored phone
                        // is read from the field again at reply time, not taken from the bundle.
                        SharePrefUtil.setString("TOKEN", token);
                        SharePrefUtil.setString("USER_PHONE", edAccount.getText().toString().trim());
                        SharePrefUtil.setBoolean("IS_LOGIN", true);
                        view.onLoginSuccess();
                    } else {
                        view.onLoginError(msg);
                    }
                }

                @Override
                public void onError(Response<String> response, int requestCode) {
                    view.shouldDismissLoading();
                    view.onLoginError("请求超时");
                }
            });
        }
    }

    public void getProfile(Activity activity) {
        API.getProfile(this.view, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                String json = response.body();
                ProfileModel model = GsonUtil.fromJson(json, ProfileModel.class);
                // Only a parsed model with an accepted code replaces the cached profile; any other
                // reply leaves the old cache in place and sends no broadcast.
                if (model != null && API.Code.ok(model.getCode())) {
                    CacheUtils.setString("PROFILE", json);
                    // With a null activity the cache is still updated, but no broadcast goes out.
                    if (activity != null) {
                        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("UPDATE_PROFILE"));
                    }
                }
            }

            @Override
            public void onError(Response<String> response, int requestCode) {

            }
        });
    }
}
