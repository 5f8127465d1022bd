// Stand-in for the AMap 3D map SDK (its renderer needs native code): plain replacement of the members this app calls.
package com.amap.api.maps;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

public class AMap {
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    OnMapClickListener mapClick;
    private OnMarkerClickListener markerClick;
    LatLng target = new LatLng(39.90923, 116.397428);
    float zoom = 10;

    AMap(MapView view) {
        this.view = view;
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClick = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClick = listener;
    }

    /**
     * Both style calls do nothing in this stub, unlike AMap, which applies the custom map style.
     */
    public void setCustomMapStylePath(String path) {
    }

    public void setMapCustomEnable(boolean enable) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) target = update.target;
        if (update.zoom >= 0) zoom = update.zoom;
        view.requestLayout();
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** 标记就是地图上的一个子 View（tag 为 Marker），点它回调 onMarkerClick。 */
    public Marker addMarker(MarkerOptions options) {
        // Each marker becomes a child View of MapView here, while AMap draws markers on its map
        // surface.
        final Marker m = new Marker(view, options.getPosition());
        View v = options.getIcon().makeView(view.getContext());
        v.setTag(m);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (markerClick != null) markerClick.onMarkerClick(m);
            }
        });
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        view.addView(v, lp == null ? new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT) : new FrameLayout.LayoutParams(lp));
        return m;
    }

    public void clear() {
        view.removeAllViews();
    }
}
