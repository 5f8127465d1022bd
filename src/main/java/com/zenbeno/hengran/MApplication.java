/*
 * Keeps a static handle to the application and starts the shared preference, toast and
 * crash-report utilities when the process starts. Other code reaches the context and a cache path
 * through its static methods.
 */
package com.zenbeno.hengran;

import android.app.Application;
import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;
import com.zenbeno.libs.utils.RxToast;
import com.zenbeno.libs.utils.SharePrefUtil;

import java.io.File;

public class MApplication extends Application {

    private static MApplication app;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before the init calls below, so those calls and all later code can use
        // getAppContext().
        app = this;
        SharePrefUtil.init(this);
        RxToast.init(this);
        CrashReport.initCrashReport(this, "BUGLY_APP_ID", false);
    }

    public static Context getAppContext() {
        return app;
    }

    public static String getAppExternalCacheDir() {
        File dir = app.getExternalCacheDir();
        // getExternalCacheDir() returns null when external storage is unavailable, so the internal
        // cache directory is used instead.
        return (dir != null ? dir : app.getCacheDir()).getAbsolutePath();
    }
}
