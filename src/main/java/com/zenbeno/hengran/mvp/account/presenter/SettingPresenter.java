/*
 * Asks the server whether a newer app version exists and hands the parsed UpdateModel to the view.
 * The view receives onUpdate only when the reply parses and its code is ok.
 */
package com.zenbeno.hengran.mvp.account.presenter;

import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.constant.API;
import com.zenbeno.hengran.mvp.account.view.ISettingView;
import com.zenbeno.hengran.mvp.home.model.UpdateModel;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.GsonUtil;
import com.lzy.okgo.model.Response;

public class SettingPresenter extends BasePresenter<ISettingView<UpdateModel>> {
    public SettingPresenter(ISettingView<UpdateModel> view) {
        super(view);
    }

    /**
     * 检查版本更新
     */
    public void checkUpdate() {
        // An unparseable or rejected reply calls onError with an empty string, while a network
        // failure passes a fixed message. The view can use this to tell the two apart.
        API.update(view,new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response,int callbackCode) {
                String json = response.body();
                Debug.e("json = " + json);
                UpdateModel model = GsonUtil.fromJson(json, UpdateModel.class);
                if (model != null && API.Code.ok(model.getCode())) {
                    view.onUpdate(model);
                } else {
                    view.onError("");
                }
            }

            @Override
            public void onError(Response<String> response,int callbackCode) {
                view.onError("网络请求失败");
            }
        });
    }
}
