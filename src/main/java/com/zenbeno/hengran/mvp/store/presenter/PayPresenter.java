/*
 * Runs checkout for one order. payNow maps the chosen method to a numeric pay type and asks the
 * server to start payment for the order's trade number. It then hands the reply to the Alipay or
 * WeChat Pay path, which parses it, checks the code and starts PayHelper; PayHelper's boolean
 * result becomes view.onSuccess(null) or view.onError. Balance payment takes two steps: payNow
 * only asks the view to show its password panel, then the host calls the public balancePay with
 * the typed password, which sends pay type 3.
 */
package com.zenbeno.hengran.mvp.store.presenter;

import android.app.Activity;

import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.constant.API;
import com.zenbeno.hengran.mvp.store.model.AliModel;
import com.zenbeno.hengran.mvp.store.model.OrderBean;
import com.zenbeno.hengran.mvp.store.view.IPayView;
import com.zenbeno.hengran.mvp.store.view.PayActivity;
import com.zenbeno.hengran.utils.PayHelper;
import com.zenbeno.hengran.wxapi.WxPayResp;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.GsonUtil;
import com.zenbeno.libs.utils.RxToast;
import com.lzy.okgo.model.Response;

/**
 * @Description :  支付
 */
public class PayPresenter extends BasePresenter<IPayView> {

    public PayPresenter(IPayView view) {
        super(view);
    }

    /**
     * 立即支付
     * @param payType 支付方式
     * @param orderBean 订单信息
     */
    public void payNow(final Activity activity, final PayActivity.PayType payType, final OrderBean orderBean){
        // With no method chosen, only a toast appears; no request is sent and the view gets no
        // callback.
        if(null == payType){
            RxToast.normal("请选择支付方式");
        } else {
            // Server pay type codes used here are Alipay 2 and WeChat 1, with balance 3 sent from
            // balancePay. Any value that is not matched keeps the starting 2.
            int pay_type = 2;
            switch (payType){
                case ALI_PAY:
                    pay_type = 2;
                    break;
                case WX_PAY:
                    pay_type = 1;
                    break;
                case BALANCE_PAY:
                    // Returns before the request, so balance payment waits for the password step
                    // instead of calling the server now.
                    balancePay();
                    return;
                default:
                    break;
            }
            //  请求数据
            API.payNow(view, pay_type, orderBean.getOut_trade_no(), null, new HttpCallBackListener<String>() {
                @Override
                public void onSuccess(Response<String> response, int requestCode) {
                    String json = response.body();
                    Debug.e("json = " + json);
                    // The final payType captured at call time decides which parser reads the
                    // reply. Any value other than Alipay or WeChat only logs the body.
                    switch (payType){
                        case ALI_PAY:
                            //  调起支付宝
                            aliPay(activity, json);
                            break;
                        case WX_PAY:
                            //  调起微信支付
                            wxPay(activity, json);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onError(Response<String> response, int requestCode) {
                    // A transport failure gives one fixed message for both Alipay and WeChat.
                    view.onError("网络请求出错");
                }
            });
        }
    }

    /**
     * 账户余额支付
     * @param orderBean
     */
    public void balancePay(String password, OrderBean orderBean){
        // 请求数据
        API.payNow(view, 3, orderBean.getOut_trade_no(), password, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                String json = response.body();
                Debug.e("json = " + json);
                // The balance reply is read with the Alipay model only for its code and message.
                // Since no client-side payment step follows, an ok code alone goes to
                // onSuccess(null).
                AliModel model = GsonUtil.fromJson(json, AliModel.class);
                if(null == model){
                    view.onError("服务器返回错误");
                } else if(API.Code.ok(model.getCode())){
                    view.onSuccess(null);
                } else {
                    view.onError(model.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response, int requestCode) {
                view.onError("网络请求出错");
            }
        });
    }

    /**
     * 调起支付宝
     */
    private void aliPay(final Activity activity, String json){
        // A null parse gives a fixed server-error text and a non-ok code forwards the server
        // message. Only an ok code hands model.getPay() to PayHelper.
        AliModel model = GsonUtil.fromJson(json, AliModel.class);
        if(null == model){
            view.onError("服务器返回错误");
        } else if(API.Code.ok(model.getCode())){
            PayHelper payHelper = new PayHelper(activity, new PayHelper.PayListener() {
                @Override
                public void onPayResult(boolean isSuccess) {
                    if(isSuccess){
                        // Success carries no data: the view gets null and must refresh the order
                        // itself if it needs details.
                        view.onSuccess(null);
                    } else {
                        view.onError("支付失败！");
                    }
                }
            });
            payHelper.aliPay(model.getPay());
        } else {
            view.onError(model.getMsg());
        }
    }

    /**
     * 微信支付
     */
    private void wxPay(final Activity activity, String json){
        // The whole parsed WxPayResp goes to PayHelper.wxPay, not just one field as in the Alipay
        // path.
        WxPayResp model = GsonUtil.fromJson(json, WxPayResp.class);
        if(null == model){
            view.onError("服务器返回错误");
        } else if(API.Code.ok(model.getCode())){
            PayHelper payHelper = new PayHelper(activity, new PayHelper.PayListener() {
                @Override
                public void onPayResult(boolean isSuccess) {
                    if(isSuccess){
                        view.onSuccess(null);
                    } else {
                        view.onError("支付失败！");
                    }
                }
            });
            payHelper.wxPay(model);
        } else {
            view.onError(model.getMsg());
        }
    }

    /**
     * 银行卡支付
     */
    private void cardPay(){

    }

    /**
     * 账户余额支付
     */
    private void balancePay(){
        //  显示密码输入框
        view.showPasswordPanel();
    }

}
