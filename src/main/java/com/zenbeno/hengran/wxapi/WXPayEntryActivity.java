/*
 * Hands each intent it receives to the WeChat SDK through an IWXAPI built with the app ID. The SDK
 * then calls `onResp` with the payment result. A new intent that arrives while the activity exists
 * is stored and handled the same way with the same api.
 */
package com.zenbeno.hengran.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.zenbeno.hengran.constant.AppConstants;
import com.zenbeno.hengran.constant.BroadcastConstant;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果：微信把支付结果交给这里，支付成功时发出本地广播 PAY_RESULT（PayActivity 接收），无论结果如何都关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppConstants.WxConstants.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the intent keeps `getIntent()` pointing at the latest payment result, not the
        // first launch.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Incoming requests from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only ERR_OK sends the broadcast. For a cancel or failure, listeners get nothing and the
        // screen simply closes.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // A LocalBroadcastManager broadcast reaches only receivers registered with it inside
            // this app process.
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(BroadcastConstant.PAY_RESULT));
        }
        finish();
    }
}
