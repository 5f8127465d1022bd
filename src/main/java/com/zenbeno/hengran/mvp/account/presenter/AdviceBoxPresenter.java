/*
 * Checks a feedback text and a contact entry, then submits them and reports the outcome to the
 * feedback view.
 */
package com.zenbeno.hengran.mvp.account.presenter;

import com.zenbeno.hengran.base.BaseModel;
import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.constant.API;
import com.zenbeno.hengran.mvp.account.view.IAdviceBoxView;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.GsonUtil;
import com.zenbeno.libs.utils.StringUtil;
import com.lzy.okgo.model.Response;

public class AdviceBoxPresenter extends BasePresenter<IAdviceBoxView>{
    public AdviceBoxPresenter(IAdviceBoxView view){
        super(view);
    }

    public void postAdvice(String etOpinionStr,String etPhoneStr) {
        // Content is checked before contact, so only the first empty field is reported through
        // onContactError, and no request is sent.
        if(!StringUtil.isFine(etOpinionStr)){
            view.onContactError("内容不能为空！");
        }else if(!StringUtil.isFine(etPhoneStr)){
            view.onContactError("联系方式不能为空！");
        }else{
            API.advice(view, etOpinionStr, etPhoneStr, new HttpCallBackListener<String>() {
                @Override
                public void onSuccess(Response<String> response, int action) {
                    String json = response.body();
                    Debug.e("json = " + json);
                    BaseModel baseModel = GsonUtil.fromJson(json, BaseModel.class);
                    // If the body cannot be parsed, onError reports a failed request.
                    if (baseModel != null) {
                        if (API.Code.ok(baseModel.getCode())) {
                            // Success carries no model, so the view receives null.
                            view.onSuccess(null);
                        }else {
                            // A rejected code passes the server's own message to onError, while
                            // parse failures and transport failures share one fixed message.
                            view.onError(baseModel.getMsg());
                        }
                    } else {
                        view.onError("网络请求失败");
                    }
                }

                @Override
                public void onError(Response<String> response, int action) {
                    view.onError("网络请求失败");
                }
            });
        }
    }
}
