/*
 * The builder calls store the source path, size limit, output folder and listener, and launch runs
 * the work. It posts onStart to the main looper, then starts a thread that runs compress, which
 * calls decode twice: once for bounds and once for pixels. Whatever compress returns or throws is
 * posted back as onSuccess or onError. setCompressListener must come before launch, since every
 * callback uses the listener.
 */
package com.zenbeno.hengran.utils.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * 图片压缩：长边采样到 1280 以内后存为 JPEG；不大于 ignoreBy KB 的原图直接返回。
 * 在后台线程压缩，回调都在主线程。
 */
public class Luban {

    private static final int MAX_SIDE = 1280;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String path, targetDir;
    private int ignoreBy = 100;
    private OnCompressListener listener;

    public static Luban with(Context context) {
        return new Luban();
    }

    public Luban load(String path) {
        this.path = path;
        return this;
    }

    public Luban ignoreBy(int kb) {
        this.ignoreBy = kb;
        return this;
    }

    public Luban setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        // onStart is queued on the main looper before the thread starts, so it runs ahead of
        // onSuccess or onError, which are queued later.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File file = compress();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(file);
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        }).start();
    }

    private File compress() throws Exception {
        File src = new File(path);
        if (!src.isFile()) throw new IllegalArgumentException("no image: " + path);
        // The 1024L keeps the product a long. With the default of 100 the limit is 102400 bytes,
        // and the source File itself is returned without copying.
        if (src.length() <= ignoreBy * 1024L) return src;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(options);
        options.inSampleSize = 1;
        // Doubles the sample size until the long side fits: for 4000x3000 the long side goes 4000,
        // 2000, 1000, so inSampleSize ends at 4. A failed bounds read leaves the size at 1, and
        // the later decode returns null.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = decode(options);
        if (bitmap == null) throw new IllegalArgumentException("cannot decode: " + path);
        File dir = new File(targetDir);
        dir.mkdirs();
        // The random suffix separates files made in the same millisecond.
        File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        FileOutputStream fos = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
        } finally {
            // Closes the stream and frees the bitmap even when compress throws.
            fos.close();
            bitmap.recycle();
        }
        return out;
    }

    private Bitmap decode(BitmapFactory.Options options) throws Exception {
        // Opens a new stream each time because the bounds pass consumes the previous one.
        FileInputStream in = new FileInputStream(path);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
