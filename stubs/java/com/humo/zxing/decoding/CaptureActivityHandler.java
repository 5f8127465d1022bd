// Stand-in for the humo zxing scanner library (camera and decoder are a device): plain stand-in written from this app's callers.
package com.humo.zxing.decoding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Vector;

/**
 * 没有解码线程：只有收到 DECODE_SUCCEEDED（obj 为 zxing Result）时才把结果交给 handleDecode；
 * RESTART_PREVIEW（8）重画取景框。
 */
public class CaptureActivityHandler extends Handler {
    public static final int DECODE_SUCCEEDED = 3;
    public static final int RESTART_PREVIEW = 8;
    private final ScanInterface scan;

    public CaptureActivityHandler(ScanInterface scan, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        super(Looper.getMainLooper());
        this.scan = scan;
        scan.drawViewfinder();
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == DECODE_SUCCEEDED && msg.obj instanceof Result) {
            scan.handleDecode((Result) msg.obj, null);
        } else if (msg.what == RESTART_PREVIEW) {
            scan.drawViewfinder();
        }
    }

    public void quitSynchronously() {
        removeCallbacksAndMessages(null);
    }
}
