/*
 * Static permission helpers: check a single permission, request several at once, and verify the
 * grant results from the callback.
 */
package com.zenbeno.libs.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

public abstract class PermissionUtil {
    /**
     * Shared by all callers, so it holds only the code of the most recent request.
     */
    public static int REQUEST_CODE;

    public static boolean checkPermission
            (Activity context, String pName) {
        return ActivityCompat.checkSelfPermission(context, pName) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission
            (Activity context, String[] pName, int code) {
        // Each call overwrites the stored code.
        REQUEST_CODE = code;
        ActivityCompat.requestPermissions(context, pName, REQUEST_CODE);
    }

    public static boolean verifyPermissions(int[] grantResults) {
        // At least one result must be checked.
        if (grantResults.length < 1) {
            return false;
        }

        // Verify that each required permission has been granted, otherwise return false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
