// Stand-in for the humo zxing scanner library (camera and decoder are a device): plain stand-in written from this app's callers.
package com.humo.zxing.decoding;

import android.app.Activity;

/**
 * 空闲计时器的替代品：不计时，也不会关闭界面。
 */
public class InactivityTimer {
    public InactivityTimer(Activity activity) {
    }

    public void onActivity() {
    }

    public void shutdown() {
    }
}
