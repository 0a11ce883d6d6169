// Stand-in for the Baidu Map SDK's BaiduMap (com.baidu.mapapi is not served, and its map engine is a
// native library that needs Baidu's service and a key, not available here): the map controller of a
// TextureMapView; it keeps the last map status and the overlays added, and shows nothing.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    private final UiSettings uiSettings = new UiSettings();
    private final List<OverlayOptions> overlays = new ArrayList<>();
    private MapStatus mapStatus;

    BaiduMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update != null) {
            mapStatus = update.mapStatus;
        }
    }

    public void addOverlay(OverlayOptions options) {
        if (options != null) {
            overlays.add(options);
        }
    }
}
