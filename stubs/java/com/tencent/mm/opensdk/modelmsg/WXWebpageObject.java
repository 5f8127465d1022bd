// Stand-in for the WeChat OpenSDK (sign-in/share/pay service, WeChat is never installed here): plain stand-in written from this app's callers.
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
