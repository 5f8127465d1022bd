/*
 * Fetches the user's address list and deletes single addresses, reporting results to the address
 * view. getAddressList ends in exactly one view callback on every path. deleteAddress wraps its
 * request in the view's loading indicator and, on success, hands back the list position it was
 * given.
 */
package com.zenbeno.hengran.mvp.account.presenter;

import com.zenbeno.hengran.base.BaseModel;
import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.constant.API;
import com.zenbeno.hengran.mvp.account.model.AddressModel;
import com.zenbeno.hengran.mvp.account.view.IAddressManagerView;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.GsonUtil;
import com.zenbeno.libs.utils.RxToast;
import com.lzy.okgo.model.Response;

public class AddressManagerPresenter extends BasePresenter<IAddressManagerView<AddressModel>> {
    public AddressManagerPresenter(IAddressManagerView<AddressModel> addressManagerView){
        super(addressManagerView);
    }

    public void getAddressList(){
        // The view gets a callback on every outcome: the model on an ok code, and null otherwise
        // (a rejected code or an unparseable body).
        API.getAddressList(view, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int action) {
                String json = response.body();
                Debug.e("address json = " + json);
                AddressModel addressModel = GsonUtil.fromJson(json,AddressModel.class);
                if(addressModel != null && API.Code.ok(addressModel.getCode())){
                    view.onSuccess(addressModel);
                }else {
                    view.onSuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response, int action) {
                // A transport failure reaches the view as onError with a null message, so the view
                // cannot rely on any text here.
                view.onError(null);
            }
        });
    }

    /**
     * aId must be positive: zero or a negative id returns at once, with no loading shown and no
     * callback. position is passed through unchanged to onDeleteAddressSuccess and is not checked
     * here.
     */
    public void deleteAddress(int aId,final int position){
        if(aId > 0){
            view.shouldShowLoading();
            API.delAddress(view, aId, new HttpCallBackListener<String>() {
                @Override
                public void onSuccess(Response<String> response, int action) {
                    // Loading is dismissed first in both callbacks, so every started request
                    // clears the indicator whatever the body holds.
                    view.shouldDismissLoading();
                    String json = response.body();
                    BaseModel baseModel = GsonUtil.fromJson(json, BaseModel.class);
                    // An unparseable body ends here, like a network error.
                    if(baseModel == null) return;
                    if(API.Code.ok(baseModel.getCode())){
                        RxToast.normal("删除成功");
                        view.onDeleteAddressSuccess(position);
                    }else {
                        // A rejected delete shows the server message as a toast; appending an
                        // empty string turns a null message into the text "null" instead of
                        // failing.
                        RxToast.normal(baseModel.getMsg() + "");
                    }
                }

                @Override
                public void onError(Response<String> response, int action) {
                    view.shouldDismissLoading();
                }
            });
        }
    }
}
