// Stand-in for the Weibo SDK (sign-in/share service, Weibo is never installed here): plain stand-in written from this app's callers.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

/**
 * 没有微博客户端可分享：shareMessage 和 doResultIntent 都只让分享界面收到 onWbShareFail。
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
        callback.onWbShareFail();
    }
}
