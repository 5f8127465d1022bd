/*
 * Starts WeChat or Alipay payments for one activity and reports the outcome through a single
 * PayListener. For WeChat, it builds a PayReq from a server-issued response and hands it to the
 * WeChat client. For Alipay, it runs a blocking SDK call on a new thread and maps the returned
 * status to true or false.
 */
package com.zenbeno.hengran.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.zenbeno.hengran.alipay.PayResult;
import com.zenbeno.hengran.wxapi.WxPayResp;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.RxToast;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayHelper {

    private PayListener mPayListener;
    private Activity mContext;

    public PayHelper(Activity activity, PayListener payListener) {
        mContext = activity;
        mPayListener = payListener;
    }

    /**
     * 微信支付方法
     *
     * @param wxPayResp
     */
    public void wxPay(WxPayResp wxPayResp) {

        IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", false);
        msgApi.registerApp("YOUR_WX_APP_ID");
        // Without the WeChat client nothing is sent. The user sees a toast and the listener gets
        // false at once.
        if (!msgApi.isWXAppInstalled()) {
            RxToast.normal("请先安装微信客户端");
            if (mPayListener != null) {
                mPayListener.onPayResult(false);
            }
        } else {
            PayReq request = new PayReq();
            request.appId = wxPayResp.getAppid();
            request.partnerId = wxPayResp.getPartnerid();
            request.prepayId = wxPayResp.getPrepayid();
            request.nonceStr = wxPayResp.getNoncestr();
            request.timeStamp = wxPayResp.getTimestamp();
            request.sign = wxPayResp.getSign();
            // The package field is a fixed literal rather than a value from wxPayResp. Every other
            // field is copied unchanged from the response.
            request.packageValue = "Sign=WXPay";
            // This method only hands the request to WeChat. On this path it never calls
            // mPayListener, so any result must be delivered elsewhere.
            msgApi.sendReq(request);
        }
    }


    /**
     * 支付宝支付方法
     *
     * @param orderInfo
     */
    public void aliPay(final String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a separate thread to keep it off
        // the caller's thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                PayResult payResult = new PayResult(result);
                Debug.e(payResult.toString());
                Debug.e(payResult.getResult());
                Debug.e(payResult.getMemo());
                Debug.e(payResult.getResultStatus());
                boolean payFlag = false;
                // Only a result status of exactly "9000" counts as success. Any other status, or a
                // null one, yields false.
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    payFlag = true;
                }
                if (mPayListener != null) {
                    // The callback runs on the worker thread, not the UI thread, so listeners must
                    // switch threads before touching views.
                    mPayListener.onPayResult(payFlag);
                }
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    public interface PayListener {
        void onPayResult(boolean flag);
    }
}
