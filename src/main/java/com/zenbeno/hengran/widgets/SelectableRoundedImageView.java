/*
 * Clips everything ImageView draws to a rounded rectangle that covers the whole view. The radius
 * is computed once in the constructor. The path and rectangle fields are reused and reset on every
 * draw.
 */
package com.zenbeno.hengran.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zenbeno.hengran.utils.Utils;

/**
 * 圆角图片（圆角 6dp）
 */
public class SelectableRoundedImageView extends ImageView {

    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = Utils.float2Dip(6, context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Saving and restoring limits the clip to the image drawing. Without it, the clip would
        // stay on the canvas for whatever is drawn after.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
