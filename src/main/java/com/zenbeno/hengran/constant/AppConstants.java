/*
 * Groups fixed credentials and settings for WeChat login and sharing, Weibo sharing and Alipay
 * payment into nested classes of string constants, each read directly through its static fields.
 */
package com.zenbeno.hengran.constant;

import com.zenbeno.hengran.Configure;

public class AppConstants {
    //微信分享,登陆需要的appId和appSecret
    public static class WxConstants {
        public static final String APP_ID = "YOUR_WX_APP_ID";
        public static final String APP_SECRET = "";
    }

    //微博分享需要的appKey,redirectUrl,scope
    public static class WbConstants {
        public static final String APP_KEY = "";
        public static final String REDIRECT_URL = "http://www.sina.com.cn";
        /**
         * The scope is one comma-separated string built by joining the listed permission names at
         * compile time.
         */
        public static final String SCOPE = "email,direct_messages_read,direct_messages_write," +
                "friendships_groups_read,friendships_groups_write,statuses_to_me_read," +
                "follow_app_official_microblog,invitation_write";
    }

    //支付宝支付需要用到的参数
    public static class AliConstants {
        public static final String PARTNER = "YOUR_ALIPAY_PARTNER_ID";
        public static final String SELLER = "";
        //重要：商户私钥，pkcs8格式
        public static final String RSA_PRIVATE = "YOUR_RSA_PRIVATE_KEY";
        //支付宝公钥
        public static final String RSA_PUBLIC = "";
        //支付宝支付异步回调
        public static final String NOTIFY_URL = Configure.getAppUrl() + "order/notify";
    }
}
