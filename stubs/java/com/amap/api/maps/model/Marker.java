// Stand-in for the AMap 3D map SDK (its renderer needs native code): plain replacement of the members this app calls.
package com.amap.api.maps.model;

import android.view.View;

public class Marker {
    private final View map;
    private LatLng position;

    public Marker(View map, LatLng position) {
        this.map = map;
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        map.requestLayout();
    }

    /** 不画信息窗，无事可做。 */
    public void hideInfoWindow() {
    }
}
