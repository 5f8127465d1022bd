/*
 * Shows a short Toast with the application context saved by `init`. `init` must run before any
 * toast is shown. `normal`, `error` and `success` all show the same plain toast.
 */
package com.zenbeno.libs.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class RxToast {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void normal(String text) {
        showToast(text);
    }

    public static void error(String text) {
        showToast(text);
    }

    public static void success(String text) {
        showToast(text);
    }

    //可在任意线程调用
    public static void showToast(final String text) {
        // A call from another thread is posted to the main looper and runs this method again
        // there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Null text is shown as an empty toast.
            Toast.makeText(context, text == null ? "" : text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showToast(text);
                }
            });
        }
    }
}
