package com.zenbeno.hengran.sina;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

/**
 * 微博 users/show。这里的微博 SDK 是替身，没有可用的网络接口，
 * 所以请求总是失败：失败在主线程交给 listener.onWeiboException。
 */
public class UsersAPI {

    public UsersAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
    }

    public void show(final long uid, final RequestListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onWeiboException(new WeiboException("users/show unavailable, uid=" + uid));
            }
        });
    }
}
