// Stand-in for the youth Banner 1.4 library: small working replacement written from this app's callers.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * 轮播图片加载器：Banner 为每页建一个 ImageView，再交给 displayImage 加载 path。
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
