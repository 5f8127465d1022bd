// Stand-in for the WeChat OpenSDK (sign-in/share/pay service, WeChat is never installed here): plain stand-in written from this app's callers.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
