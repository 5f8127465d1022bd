// Stand-in for the humo zxing scanner library (camera and decoder are a device): plain stand-in written from this app's callers.
package com.humo.zxing.camera;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 没有摄像头：openDriver/closeDriver 什么都不做。
 */
public class CameraManager {
    public CameraManager(Context context) {
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
    }

    public void closeDriver() {
    }
}
