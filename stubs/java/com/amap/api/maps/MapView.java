// Stand-in for the AMap 3D map SDK (its renderer needs native code): plain replacement of the members this app calls.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

/**
 * 地图视图：不画底图，只把标记按经纬度摆在相机中心周围（等距投影，256px*2^zoom 对应 360 度）；点空白处回调 onMapClick。
 */
public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE8F0E0);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the empty map reports the camera centre here, whereas AMap
                // reports the LatLng of the tapped point.
                if (map.mapClick != null) map.mapClick.onMapClick(map.target);
            }
        });
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        double k = 256 * Math.pow(2, map.zoom) / 360;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            LatLng p = ((Marker) v.getTag()).getPosition();
            int x = (int) ((r - l) / 2 + (p.longitude - map.target.longitude) * k), y = (int) ((b - t) / 2 - (p.latitude - map.target.latitude) * k);
            v.layout(x - v.getMeasuredWidth() / 2, y - v.getMeasuredHeight(), x + v.getMeasuredWidth() - v.getMeasuredWidth() / 2, y);
        }
    }
}
