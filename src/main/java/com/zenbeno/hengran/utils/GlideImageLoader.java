/*
 * The banner calls displayImage for each image. The scale type given at construction is set on the
 * view, then Glide loads whatever path object it receives with Utils' shared placeholder and error
 * drawable.
 */
package com.zenbeno.hengran.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner 图片加载：Glide + 指定缩放方式
 */
public class GlideImageLoader extends ImageLoader {

    private ImageView.ScaleType scaleType;

    public GlideImageLoader(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(scaleType);
        Glide.with(context).load(path).apply(Utils.getGlideDefaultOptions()).into(imageView);
    }
}
