/*
 * Loads the user's address list and marks one address as the default. Both requests go through API
 * with the view attached, and the JSON reply is parsed into a model whose code is checked with
 * API.Code.ok. The list result reaches the view as a model or as null. Setting the default gives
 * feedback only through toasts and the loading indicator, and it tells the view only about
 * failures.
 */
package com.zenbeno.hengran.mvp.account.presenter;

import com.zenbeno.hengran.base.BaseModel;
import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.constant.API;
import com.zenbeno.hengran.mvp.account.model.AddressModel;
import com.zenbeno.hengran.mvp.account.view.IDefaultAddressView;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.GsonUtil;
import com.zenbeno.libs.utils.RxToast;
import com.lzy.okgo.model.Response;

public class DefaultAddressPresenter extends BasePresenter<IDefaultAddressView<AddressModel>> {
    public DefaultAddressPresenter(IDefaultAddressView<AddressModel> view) {
        super(view);
    }

    /**
     * Fetches the list without showing a loading indicator. A network failure reaches the view as
     * onError(null), while every reply the server does return ends in onSuccess.
     */
    public void getAddressList() {
        API.getAddressList(view, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int callbackCode) {
                final String json = response.body();
                Debug.e("address json = " + json);
                AddressModel model = GsonUtil.fromJson(json, AddressModel.class);
                // A non-ok server code or an unparseable body still arrives as onSuccess(null), so
                // the view must treat a null model as "no list" rather than expect onError.
                if (model != null && API.Code.ok(model.getCode())) {
                    view.onSuccess(model);
                } else {
                    view.onSuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response, int callbackCode) {
                view.onError(null);
            }
        });
    }

    public void setDefaultAddress(int aId) {
        // Loading shown here is dismissed on every outcome below: ok code, rejected code,
        // unparseable body and network error.
        view.shouldShowLoading();
        API.setDefaultAddress(view, aId, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int callbackCode) {
                final String json = response.body();
                // An unparseable body is reported like a network error. An ok code only shows a
                // success toast, and the view gets no onSuccess call.
                BaseModel model = GsonUtil.fromJson(json, BaseModel.class);
                if (model == null) {
                    view.onError(null);
                    view.shouldDismissLoading();
                } else if (API.Code.ok(model.getCode())) {
                    RxToast.normal("设置成功");
                    view.shouldDismissLoading();
                } else {
                    // The empty-string concatenation turns a null message into the text "null"
                    // rather than passing null to the toast.
                    RxToast.normal(model.getMsg() + "");
                    view.shouldDismissLoading();
                }
            }

            @Override
            public void onError(Response<String> response, int callbackCode) {
                view.onError(null);
                view.shouldDismissLoading();
            }
        });
    }

}
