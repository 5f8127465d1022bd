/*
 * Checks an address form and then creates or updates the address on the server. Each public method
 * runs verifyContent first and sends nothing if any field fails. It then copies the entity's
 * fields into a Bundle under the keys API expects and shows loading until the reply arrives. Both
 * callbacks share one outcome rule: an unparseable body, a rejected code and a network error each
 * end in a toast plus view.onError(null). Only an ok code ends in view.onSuccess(null).
 */
package com.zenbeno.hengran.mvp.account.presenter;

import android.os.Bundle;

import com.zenbeno.hengran.base.BaseModel;
import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.constant.API;
import com.zenbeno.hengran.entity.AddressEntity;
import com.zenbeno.hengran.mvp.account.view.IEditAddressView;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.utils.GsonUtil;
import com.zenbeno.libs.utils.RxToast;
import com.zenbeno.libs.utils.StringUtil;
import com.lzy.okgo.model.Response;

public class EditAddressPresenter extends BasePresenter<IEditAddressView> {

    public EditAddressPresenter(IEditAddressView view) {
        super(view);
    }

    /**
     * verifyContent returns true when the form is invalid, so the negation sends the request only
     * for a complete form.
     */
    public void addAddress(AddressEntity entity) {
        if (!verifyContent(entity)) {
            view.shouldShowLoading();
            Bundle bundle = new Bundle();
            bundle.putString("name", entity.getReceiver());
            bundle.putString("phone", entity.getReceiverPhone());
            // The "located" key carries the province value, and "address" carries the detail line.
            bundle.putString("located", entity.getReceiverProvince());
            bundle.putString("address", entity.getReceiverDetail());
            API.addAddress(view, bundle, new HttpCallBackListener<String>() {
                @Override
                public void onSuccess(Response<String> response, int callbackCode) {
                    // Loading is dismissed before the body is parsed, so every branch below,
                    // including the parse failure, clears the indicator.
                    view.shouldDismissLoading();
                    final String json = response.body();
                    BaseModel baseModel = GsonUtil.fromJson(json, BaseModel.class);
                    if (baseModel == null) {
                        RxToast.normal("服务器返回错误");
                        view.onError(null);
                    } else if (API.Code.ok(baseModel.getCode())) {
                        RxToast.normal("添加地址成功");
                        view.onSuccess(null);
                    } else {
                        RxToast.normal(baseModel.getMsg() + "");
                        view.onError(null);
                    }
                }

                @Override
                public void onError(Response<String> response, int callbackCode) {
                    view.shouldDismissLoading();
                    RxToast.normal("请求网络失败");
                    view.onError(null);
                }
            });
        }
    }

    /**
     * Builds the same Bundle as addAddress plus "aId" from the entity, which tells the server
     * which stored address to overwrite. Loading is shown only after validation passes, so an
     * invalid form never shows it.
     */
    public void alterAddress(AddressEntity entity) {
        if (!verifyContent(entity)) {
            Bundle bundle = new Bundle();
            bundle.putInt("aId", entity.getAddressId());
            bundle.putString("name", entity.getReceiver());
            bundle.putString("phone", entity.getReceiverPhone());
            bundle.putString("located", entity.getReceiverProvince());
            bundle.putString("address", entity.getReceiverDetail());
            view.shouldShowLoading();
            API.alterAddress(view, bundle, new HttpCallBackListener<String>() {
                @Override
                public void onSuccess(Response<String> response, int callbackCode) {
                    view.shouldDismissLoading();
                    final String json = response.body();
                    BaseModel baseModel = GsonUtil.fromJson(json, BaseModel.class);
                    if (baseModel == null) {
                        RxToast.normal("服务器返回错误");
                        view.onError(null);
                    } else if (API.Code.ok(baseModel.getCode())) {
                        RxToast.normal("更新地址成功");
                        view.onSuccess(null);
                    } else {
                        RxToast.normal(baseModel.getMsg() + "");
                        view.onError(null);
                    }
                }

                @Override
                public void onError(Response<String> response, int callbackCode) {
                    view.shouldDismissLoading();
                    RxToast.normal("请求网络失败");
                    view.onError(null);
                }
            });
        }
    }

    /**
     * Checks the fields in a fixed order: receiver, phone, region, detail. It stops at the first
     * field that fails StringUtil.isFine and shows that field's toast. For example, with both the
     * receiver and the phone empty, only the receiver toast appears. It returns true for invalid.
     */
    private boolean verifyContent(AddressEntity entity) {
        // Starts as invalid so that every failing branch keeps true without assigning it again.
        // Only the final else, reached when all four fields pass, clears it.
        boolean invalid = true;
        if (!StringUtil.isFine(entity.getReceiver())) {
            RxToast.normal("收货人不能为空！");
        } else if (!StringUtil.isFine(entity.getReceiverPhone())) {
            RxToast.normal("联系电话不能为空！");
        } else if (!StringUtil.isFine(entity.getReceiverProvince())) {
            RxToast.normal("请选择地区！");
        } else if (!StringUtil.isFine(entity.getReceiverDetail())) {
            RxToast.normal("请输入详细地址！");
        } else {
            invalid = false;
        }
        return invalid;
    }
}
