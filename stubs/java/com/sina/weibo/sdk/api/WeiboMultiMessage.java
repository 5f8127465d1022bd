// Stand-in for the Weibo SDK (sign-in/share service, Weibo is never installed here): plain stand-in written from this app's callers.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public WebpageObject mediaObject;
}
