/*
 * Looks up this app's own PackageInfo and reads its version code and name from it. If the lookup
 * fails, the code is -1 and the name is null. `getVerCode` is the same as `getAppVersionNo`. The
 * screen height comes from the display metrics, in pixels.
 */
package com.zenbeno.libs.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class RxDeviceTool {

    public static int getAppVersionNo(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? -1 : info.versionCode;
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? null : info.versionName;
    }

    public static int getVerCode(Context context) {
        return getAppVersionNo(context);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 asks for the basic package information only.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
