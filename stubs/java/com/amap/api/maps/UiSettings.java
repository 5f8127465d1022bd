// Stand-in for the AMap 3D map SDK (its renderer needs native code): plain replacement of the members this app calls.
package com.amap.api.maps;

public class UiSettings {
    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
