/*
 * Reads and writes strings in its own preferences file, fetched anew on every call. setString uses
 * apply, so the write reaches disk in the background while later reads in the same process already
 * see it.
 */
package com.zenbeno.hengran.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenbeno.hengran.MApplication;

/**
 * 接口 JSON 缓存，独立的 SharedPreferences 文件 "cache"
 */
public class CacheUtils {

    private static SharedPreferences sp() {
        return MApplication.getAppContext().getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static void setString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
