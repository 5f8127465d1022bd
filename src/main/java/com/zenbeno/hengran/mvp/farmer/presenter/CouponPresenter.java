/*
 * Loads three coupon lists, the current ones, the expired ones and those usable for an order, each
 * through its own API call with the same handling. A body Gson cannot parse, a code that
 * API.Code.ok rejects and a network failure all end in view.onError; only an accepted
 * CouponListModel reaches view.onSuccess. Because every list uses the same two view methods, a
 * view that fires more than one of these requests has to track for itself which reply it is
 * getting.
 */
package com.zenbeno.hengran.mvp.farmer.presenter;

import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.constant.API;
import com.zenbeno.hengran.mvp.farmer.view.ICouponsView;
import com.zenbeno.hengran.mvp.store.model.CouponListModel;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.GsonUtil;
import com.lzy.okgo.model.Response;

public class CouponPresenter extends BasePresenter<ICouponsView<CouponListModel>>{

    public CouponPresenter(ICouponsView<CouponListModel> view) {
        super(view);
    }

    public void getCouponList(){
        API.couponList(this.view, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                String json = response.body();
                Debug.e("json = " + json);
                CouponListModel model = GsonUtil.fromJson(json, CouponListModel.class);
                // A null model means the body could not be read as CouponListModel; it is tested
                // before the code so getCode is never called on null.
                if (model == null)
                    view.onError("data parse error");
                else {
                    if (API.Code.ok(model.getCode()))
                        view.onSuccess(model);
                    else view.onError(model.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response, int requestCode) {
                view.onError("请求网络失败");
            }
        });
    }

    public void getExpireCouponList(){
        // Same parsing and reporting as getCouponList; only the endpoint differs.
        API.expiredCouponList(this.view, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                String json = response.body();
                Debug.e("json = " + json);
                CouponListModel model = GsonUtil.fromJson(json, CouponListModel.class);
                if (model == null)
                    view.onError("data parse error");
                else {
                    if (API.Code.ok(model.getCode()))
                        view.onSuccess(model);
                    else view.onError(model.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response, int requestCode) {
                view.onError("请求网络失败");
            }
        });
    }

    public void getAddOrderCouponList(String items){

        // items is forwarded unchanged; its format is whatever API.addOrderCouponList expects.
        API.addOrderCouponList(this.view, items, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                String json = response.body();
                Debug.e("json = " + json);
                CouponListModel model = GsonUtil.fromJson(json, CouponListModel.class);
                if (model == null)
                    view.onError("data parse error");
                else {
                    if (API.Code.ok(model.getCode()))
                        view.onSuccess(model);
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
