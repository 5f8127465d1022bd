/*
 * Redeems a coupon code: doConvertWork validates the input, sends it through API.exchangeCoupon,
 * and reports the result to the view. Each path through the code ends in one view call, either
 * onSuccess with the server message or onError with a local or server message.
 */
package com.zenbeno.hengran.mvp.farmer.presenter;

import com.zenbeno.hengran.base.BaseModel;
import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.constant.API;
import com.zenbeno.hengran.mvp.farmer.view.IConvertNewCouponsView;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.GsonUtil;
import com.zenbeno.libs.utils.StringUtil;
import com.lzy.okgo.model.Response;

public class ConvertNewCouponsPresenter extends BasePresenter<IConvertNewCouponsView> {
    public ConvertNewCouponsPresenter(IConvertNewCouponsView view) {
        super(view);
    }

    public void doConvertWork(String code){
        // StringUtil.isFine screens the raw input, but the value sent is trimmed, so spaces around
        // the code do not reach the server.
        if (!StringUtil.isFine(code))
            this.view.onError("请输入兑换码");
        else {
            API.exchangeCoupon(this.view, code.trim(), new HttpCallBackListener<String>() {
                @Override
                public void onSuccess(Response<String> response, int requestCode) {
                    String json = response.body();
                    Debug.e("json = " + json);
                    // Only the code and message are needed, so the body is read as a plain
                    // BaseModel; on success the server's message becomes the text given to the
                    // view.
                    BaseModel model = GsonUtil.fromJson(json, BaseModel.class);
                    if (model == null)
                        view.onError("data parse error");
                    else {
                        if (API.Code.ok(model.getCode()))
                            view.onSuccess(model.getMsg());
                        else view.onError(model.getMsg());
                    }
                }

                @Override
                public void onError(Response<String> response, int requestCode) {
                    view.onError("请求网络失败");
                }
            });
        }
    }
}
