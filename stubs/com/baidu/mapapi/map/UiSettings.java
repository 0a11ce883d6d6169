// Stand-in for the Baidu Map SDK's UiSettings (com.baidu.mapapi is not served, and its map engine is a
// native library that needs Baidu's service and a key, not available here): which gestures the map
// accepts.
package com.baidu.mapapi.map;

public class UiSettings {

    private boolean overlookingGestures = true;
    private boolean rotateGestures = true;
    private boolean zoomGestures = true;
    private boolean scrollGestures = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        overlookingGestures = enabled;
        rotateGestures = enabled;
        zoomGestures = enabled;
        scrollGestures = enabled;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlookingGestures = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }
}
