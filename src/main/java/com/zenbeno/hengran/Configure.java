/*
 * Works out the base server address again on every call, so a changed system property takes effect
 * on the next call.
 */
package com.zenbeno.hengran;

/**
 * 服务器地址：系统属性 hengran.server.url 优先，否则取 R.string.server_url；不带结尾的 /
 */
public class Configure {

    public static String getAppUrl() {
        String url = System.getProperty("hengran.server.url");
        // The resource lookup needs MApplication.onCreate to have run first, because
        // getAppContext() is null before then.
        if (url == null || url.isEmpty()) url = MApplication.getAppContext().getString(R.string.server_url);
        while (url.endsWith("/")) url = url.substring(0, url.length() - 1);
        // The loop removes every trailing slash, not just one, so "abc//" comes back as "abc".
        return url;
    }
}
