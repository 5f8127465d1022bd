/*
 * Wraps a single permission in an array and hands it to the inherited request method.
 */
package com.zenbeno.hengran.utils;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

import com.zenbeno.libs.utils.RxToast;

/**
 * 在 libs 的 PermissionUtil 上加一个带说明文字的单权限申请；结果回到 Activity.onRequestPermissionsResult
 */
public abstract class PermissionUtil extends com.zenbeno.libs.permission.PermissionUtil {

    public static void requestPermission(Activity activity, String rationale, String permission, int code) {
        // The system reports a rationale only after an earlier denial, so the toast appears from
        // the second request on. It does not wait: the request is sent at once.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) RxToast.normal(rationale);
        requestPermission(activity, new String[]{permission}, code);
    }
}
