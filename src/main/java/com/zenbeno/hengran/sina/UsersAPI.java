/*
 * Builds the query map from the held token and the given uid and sends a GET through the shared
 * HttpHelper. It maps the helper's success and error callbacks onto the listener's two callbacks.
 * Only the context and the token are kept, and each show call makes a new request. The request
 * code 0 is passed, but neither callback reads it.
 */
package com.zenbeno.hengran.sina;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.zenbeno.libs.http.HttpHelper;
import com.zenbeno.libs.http.callback.HttpCallBackListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 微博 users/show：用授权得到的 access_token 请求 uid 的用户信息，
 * 回复的 JSON 交给 listener.onComplete，失败交给 listener.onWeiboException（都在主线程）。
 */
public class UsersAPI {

    private static final String URL_USERS_SHOW = "https://api.weibo.com/2/users/show.json";
    private final Context context;
    private final Oauth2AccessToken accessToken;

    public UsersAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
        this.context = context;
        this.accessToken = accessToken;
    }

    public void show(final long uid, final RequestListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", accessToken.getToken());
        params.put("uid", String.valueOf(uid));
        // 以页面为标记：页面关闭时 BaseMvpActivity 取消它的请求
        HttpHelper.getInstance().get(0, context, URL_USERS_SHOW, params, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                listener.onComplete(response.body());
            }

            @Override
            public void onError(Response<String> response, int requestCode) {
                // A null response gives only the uid; for example, uid 42 yields "users/show
                // failed, uid=42". Otherwise ": " and the response body follow.
                listener.onWeiboException(new WeiboException("users/show failed, uid=" + uid
                        + (response == null ? "" : ": " + response.body())));
            }
        });
    }
}
