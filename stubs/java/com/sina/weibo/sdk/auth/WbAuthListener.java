// Stand-in for the Weibo SDK (sign-in/share service, Weibo is never installed here): plain stand-in written from this app's callers.
package com.sina.weibo.sdk.auth;

public interface WbAuthListener {
    void onSuccess(Oauth2AccessToken token);

    void cancel();

    void onFailure(WbConnectErrorMessage errorMessage);
}
