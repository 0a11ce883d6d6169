// Stand-in for the Baidu Map SDK's MapStatusUpdate (com.baidu.mapapi is not served, and its map engine is a
// native library that needs Baidu's service and a key, not available here): a change of map
// status.
package com.baidu.mapapi.map;

public class MapStatusUpdate {

    final MapStatus mapStatus;

    MapStatusUpdate(MapStatus mapStatus) {
        this.mapStatus = mapStatus;
    }
}
