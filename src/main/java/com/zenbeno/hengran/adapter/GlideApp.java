/*
 * Static shim whose with(activity) just forwards to Glide.with, giving callers a GlideApp.with
 * entry point.
 */
package com.zenbeno.hengran.adapter;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * 代替 Glide 注解处理器生成的 GlideApp（处理器关闭）
 */
public final class GlideApp {

    public static RequestManager with(Activity activity) {
        return Glide.with(activity);
    }
}
