// Stand-in for the Baidu Map SDK's MapStatusUpdateFactory (com.baidu.mapapi is not served, and its map engine is a
// native library that needs Baidu's service and a key, not available here): makes map status
// changes.
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {

    public static MapStatusUpdate newMapStatus(MapStatus mapStatus) {
        return new MapStatusUpdate(mapStatus);
    }
}
