// Stand-in for the Baidu Map SDK's BitmapDescriptor (com.baidu.mapapi is not served, and its map engine is a
// native library that needs Baidu's service and a key, not available here): a marker icon, by
// its drawable resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
