// Stand-in for the Baidu Map SDK's OverlayOptions (com.baidu.mapapi is not served, and its map engine is a
// native library that needs Baidu's service and a key, not available here): what is drawn over
// the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
