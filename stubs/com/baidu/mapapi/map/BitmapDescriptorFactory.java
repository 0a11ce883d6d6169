// Stand-in for the Baidu Map SDK's BitmapDescriptorFactory (com.baidu.mapapi is not served, and its map engine is a
// native library that needs Baidu's service and a key, not available here): makes marker icons.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
