// Stand-in for the Weibo SDK (sign-in/share service, Weibo is never installed here): plain stand-in written from this app's callers.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

/**
 * 没有微博客户端可分享：shareMessage 直接让分享界面（WbShareCallback）收到 onWbShareFail。
 * doResultIntent 按 intent 里的 "_weibo_resp_errcode"（0 成功、1 取消、其他失败）分发。
 */
public class WbShareHandler {
    private final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        return false;
    }

    public void setProgressColor(int color) {
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        if (activity instanceof WbShareCallback) ((WbShareCallback) activity).onWbShareFail();
    }

    public void doResultIntent(Intent intent, WbShareCallback callback) {
        int code = intent == null ? 2 : intent.getIntExtra("_weibo_resp_errcode", 2);
        if (code == 0) callback.onWbShareSuccess();
        else if (code == 1) callback.onWbShareCancel();
        else callback.onWbShareFail();
    }
}
