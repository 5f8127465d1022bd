// Stand-in for the AMap 3D map SDK (its renderer needs native code): plain replacement of the members this app calls.
package com.amap.api.maps.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/** 标记的图标：一个现成的 View，或一张图片资源。 */
public class BitmapDescriptor {
    private final View view;
    private final int resId;

    BitmapDescriptor(View view, int resId) {
        this.view = view;
        this.resId = resId;
    }

    public View makeView(Context context) {
        if (view != null) return view;
        ImageView iv = new ImageView(context);
        iv.setImageResource(resId);
        return iv;
    }
}
