/*
 * Logs at error level only when Configure.DEBUG is true. The one-argument forms use
 * Configure.DEBUG_TAG.
 */
package com.zenbeno.libs.log;

import android.util.Log;

import com.zenbeno.libs.Configure;

/**
 * 调试日志，受 Configure.DEBUG 控制
 */
public class Debug {

    public static void e(String msg) {
        e(Configure.DEBUG_TAG, msg);
    }

    public static void e(String tag, String msg) {
        // String.valueOf turns a null message into the text "null".
        if (Configure.DEBUG) Log.e(tag, String.valueOf(msg));
    }

    public static void Loge(String msg) {
        e(msg);
    }
}
