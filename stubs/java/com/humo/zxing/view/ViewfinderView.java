// Stand-in for the humo zxing scanner library (camera and decoder are a device): plain stand-in written from this app's callers.
package com.humo.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.humo.zxing.camera.CameraManager;

/**
 * 取景框：四周半透明遮罩，中间留一个正方形扫描区并画出边框。
 */
public class ViewfinderView extends View {
    private final Paint paint = new Paint();

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the camera manager, unlike the ZXing viewfinder, which takes its scan square from
     * the manager's framing rectangle.
     */
    public void setCameraManager(CameraManager cameraManager) {
    }

    public void drawViewfinder() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight(), side = Math.min(w, h) * 3 / 5;
        int l = (w - side) / 2, t = (h - side) / 2, r = l + side, b = t + side;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x60000000);
        canvas.drawRect(0, 0, w, t, paint);
        canvas.drawRect(0, t, l, b, paint);
        canvas.drawRect(r, t, w, b, paint);
        canvas.drawRect(0, b, w, h, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(0xFF4AE089);
        canvas.drawRect(l, t, r, b, paint);
    }
}
