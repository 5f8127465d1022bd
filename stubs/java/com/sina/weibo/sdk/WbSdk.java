// Stand-in for the Weibo SDK (sign-in/share service, Weibo is never installed here): plain stand-in written from this app's callers.
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {
    public static void install(Context context, AuthInfo info) {
    }
}
