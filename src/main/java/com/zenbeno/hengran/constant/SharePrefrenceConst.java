/*
 * Key strings under which the app's local values are stored, from the token, located city and
 * coordinates to the login, first-use and first-pay flags. Each value equals its constant name, so
 * keys stay distinct as long as the names do.
 */
package com.zenbeno.hengran.constant;

public class SharePrefrenceConst {

    public static final String TOKEN = "TOKEN";

    // 定位城市
    public static final String LOCATION_CITY = "LOCATION_CITY";

    public static final String LOCATION_LON = "LOCATION_LON";

    public static final String LOCATION_LAT = "LOCATION_LAT";

    public static final String INTEGRAL = "INTEGRAL";

    public static final String SCORE_SIGN_IN = "SCORE_SIGN_IN";

    // 判断是否第一次进入应用程序
    public static final String FIRST_USE = "FIRST_USE";

    // 判断用户是否已经登录
    public static final String IS_LOGIN = "IS_LOGIN";

    // 用户账号
    public static final String USER_PHONE = "USER_PHONE";

    public static final String UPDATE = "UPDATE";

    // 版本号
    public static final String VERSION_CODE = "VERSION_CODE";

    // 上次启动页下载的图片
    public static final String LAST_IMAGE = "LAST_IMAGE";

    public static final String IS_FIRST_PAY = "IS_FIRST_PAY";
}
