// Stand-in for the Baidu Map SDK's MarkerOptions (com.baidu.mapapi is not served, and its map engine is a
// native library that needs Baidu's service and a key, not available here): a marker at a
// position with an icon.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {

    private LatLng position;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
