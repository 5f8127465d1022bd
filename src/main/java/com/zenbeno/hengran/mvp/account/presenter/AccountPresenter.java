/*
 * Loads the user's profile from the server and from a local cache and hands it to the account
 * view. getProfile parses the response, passes an ok profile to the view, stores the raw JSON
 * under the PROFILE cache key and sends an UPDATE_PROFILE local broadcast. preFillView reads that
 * cached JSON back, so the view can show the last stored profile without a request.
 * BangPhonePresenter.bindPhone writes the same cache key.
 */
package com.zenbeno.hengran.mvp.account.presenter;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;

import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.constant.API;
import com.zenbeno.hengran.constant.BroadcastConstant;
import com.zenbeno.hengran.mvp.account.model.ProfileModel;
import com.zenbeno.hengran.mvp.account.view.IAccountView;
import com.zenbeno.hengran.utils.CacheUtils;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.utils.GsonUtil;
import com.zenbeno.libs.utils.StringUtil;
import com.lzy.okgo.model.Response;

public class AccountPresenter extends BasePresenter<IAccountView<ProfileModel>> {
    public AccountPresenter(IAccountView<ProfileModel> accountView){
        super(accountView);
    }

    //获取个人信息
    public void getProfile(final FragmentActivity activity){
        API.getProfile(view, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int action) {
                String json = response.body();
                ProfileModel profileModel = GsonUtil.fromJson(json, ProfileModel.class);
                // Only an ok code updates the view, refreshes the cache and sends the broadcast.
                // Other codes and an unparseable body are dropped without notice.
                if (profileModel != null && API.Code.ok(profileModel.getCode())) {
                    view.onSuccess(profileModel);
                    //缓存个人信息
                    CacheUtils.setString("PROFILE", json);

                    // 更新个人信息
                    Intent intent = new Intent(BroadcastConstant.UPDATE_PROFILE);
                    // Uses the application context of the activity passed in; a local broadcast
                    // reaches only receivers registered in this app's process.
                    LocalBroadcastManager.getInstance(activity.getApplicationContext()).sendBroadcast(intent);
                }
            }

            @Override
            public void onError(Response<String> response, int action) {

            }
        });
    }

    public void preFillView() {
        // Reads whatever getProfile or bindPhone last cached; when nothing is stored, the call
        // returns the given default.
        String json = CacheUtils.getString("PROFILE","");

        if(StringUtil.isFine(json)){
            ProfileModel profileModel = GsonUtil.fromJson(json,ProfileModel.class);
            // A cached profile is shown only if its stored code is ok. This holds for any JSON
            // written by getProfile or bindPhone, since both cache only ok responses.
            if(API.Code.ok(profileModel.getCode()))
                view.onSuccess(profileModel);
        }
    }
}
