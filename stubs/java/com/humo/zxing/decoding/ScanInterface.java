// Stand-in for the humo zxing scanner library (camera and decoder are a device): plain stand-in written from this app's callers.
package com.humo.zxing.decoding;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;

import com.google.zxing.Result;
import com.humo.zxing.camera.CameraManager;
import com.humo.zxing.view.ViewfinderView;

public interface ScanInterface {
    CameraManager getCameraManager();

    ViewfinderView getViewfinderView();

    void drawViewfinder();

    void handleDecode(Result rawResult, Bitmap barcode);

    Handler getHandler();

    Activity getInstance();
}
