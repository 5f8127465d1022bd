/*
 * Drives an order list screen. It loads one page of orders of a given type, opens the payment
 * screen for an order, and sends cancel, confirm-receipt and cancel-refund requests by order id.
 * Each request goes through API with the view and answers on an HttpCallBackListener; successful
 * bodies are parsed with GsonUtil and judged by API.Code.ok. List results reach the view as
 * onSuccess or onError, and order actions as onChangeOrderTypeResult with a text and a success
 * flag. The presenter holds no fields beyond the inherited view, and its action methods match
 * those in OrderDetailPresenter.
 */
package com.zenbeno.hengran.mvp.store.presenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zenbeno.hengran.base.BaseModel;
import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.constant.API;
import com.zenbeno.hengran.mvp.store.model.ChangeOrderStatusModel;
import com.zenbeno.hengran.mvp.store.model.OrderBean;
import com.zenbeno.hengran.mvp.store.model.OrderedListModel;
import com.zenbeno.hengran.mvp.store.view.IOrderListView;
import com.zenbeno.hengran.mvp.store.view.PayActivity;
import com.zenbeno.hengran.utils.ActivitySwitchUtil;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.GsonUtil;
import com.lzy.okgo.model.Response;

/**
 * @Description : 订单列表Presenter
 */
public class OrderListPresenter extends BasePresenter<IOrderListView<OrderedListModel>> {

    public OrderListPresenter(IOrderListView<OrderedListModel> view) {
        super(view);
    }

    /**
     * 获取订单列表数据
     * @param pageNumber
     * @param type
     */
    public void getOrderList(int pageNumber, int type){
        // A null parse reports a fixed failure text; a non-ok code forwards the server's message,
        // unlike getOrderDetail, which sends nothing in that case.
        API.getOrderList(view, pageNumber, type, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                String json = response.body();
                OrderedListModel model = GsonUtil.fromJson(json, OrderedListModel.class);
                if(model != null){
                    if(API.Code.ok(model.getCode())){
                        view.onSuccess(model);
                    } else {
                        view.onError(model.getMsg());
                    }
                } else {
                    view.onError("请求失败");
                }
            }

            @Override
            public void onError(Response<String> response, int requestCode) {
                // A transport failure always gives the same fixed text, whatever the response
                // holds.
                view.onError("网络请求出错");
            }
        });
    }

    /**
     * 立即支付
     */
    public void payNow(Fragment fragment, String out_trade_no, int order_type){
        // Unlike the detail presenter's payNow, there is no null check: the given trade number and
        // type go into the OrderBean as they are.
        OrderBean orderBean = new OrderBean();
        orderBean.setOut_trade_no(out_trade_no);
        orderBean.setOrder_type(order_type);
        //开启新一轮订单支付
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_ORDER_BEAN", orderBean);
        // Started through the fragment rather than an activity, with request code
        // OrderDetailPresenter.REQUEST_IMAGE (2), which the host must check for when the payment
        // screen returns.
        ActivitySwitchUtil.openNewActivityForResultByFragment(fragment, PayActivity.class,
                "BUNDLE_ORDER_BEAN", bundle, OrderDetailPresenter.REQUEST_IMAGE, false);
    }

    /**
     * 取消订单
     */
    public void cancel(int oId){
        // A null parse and a non-ok code both report the same failure text with false; an ok code
        // reports success with true.
        API.cancelOrder(view, oId, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                String json = response.body();
                Debug.e("json = " + json);
                ChangeOrderStatusModel model = GsonUtil.fromJson(json, ChangeOrderStatusModel.class);
                if(null == model){
                    view.onChangeOrderTypeResult("修改失败", false);
                } else if(API.Code.ok(model.getCode())){
                    view.onChangeOrderTypeResult("取消订单成功", true);
                } else {
                    view.onChangeOrderTypeResult("修改失败", false);
                }
            }

            @Override
            public void onError(Response<String> response, int requestCode) {
                view.onChangeOrderTypeResult("网络请求失败", false);
            }
        });
    }

    /**
     * 确认收货
     */
    public void confirm(int oId){
        // A null parse and a non-ok code share one failure text, so the view cannot tell a bad
        // body from a refused confirmation.
        API.confirmOrder(view, oId, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                String json = response.body();
                Debug.e("json = " + json);
                ChangeOrderStatusModel model = GsonUtil.fromJson(json, ChangeOrderStatusModel.class);
                if(null == model){
                    view.onChangeOrderTypeResult("请求失败", false);
                } else if(API.Code.ok(model.getCode())){
                    view.onChangeOrderTypeResult("收货成功", true);
                } else {
                    view.onChangeOrderTypeResult("请求失败", false);
                }
            }

            @Override
            public void onError(Response<String> response, int requestCode) {
                view.onChangeOrderTypeResult("网络请求失败", false);
            }
        });
    }

    /**
     * 取消退货
     */
    public void cancelRefund(int oId){
        API.cancelRefund(view, oId, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                String json = response.body();
                Debug.e("json = " + json);
                // Parsed as BaseModel because only the code and message are needed.
                BaseModel model = GsonUtil.fromJson(json, BaseModel.class);
                if(null == model){
                    view.onChangeOrderTypeResult("请求失败", false);
                } else if(API.Code.ok(model.getCode())){
                    view.onChangeOrderTypeResult("取消成功", true);
                } else {
                    // A non-ok code forwards the server's message, unlike cancel and confirm,
                    // which use fixed text.
                    view.onChangeOrderTypeResult(model.getMsg(), false);
                }
            }

            @Override
            public void onError(Response<String> response, int requestCode) {
                view.onChangeOrderTypeResult("网络请求失败", false);
            }
        });
    }


}
