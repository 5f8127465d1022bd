package com.zenbeno.libs.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePrefUtil {

    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences("hengran_config", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static void setString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    //同一 key 也曾以字符串保存（如签到日期）：非空且不是 "false" 视为 true
    public static boolean getBoolean(String key, boolean defValue) {
        try {
            return sp.getBoolean(key, defValue);
        } catch (ClassCastException e) {
            String s = sp.getString(key, "");
            return s.length() > 0 && !"false".equals(s);
        }
    }

    public static void setBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public static void setInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public static void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
