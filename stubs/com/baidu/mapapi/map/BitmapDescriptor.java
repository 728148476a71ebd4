// Stand-in for the Baidu map SDK: an icon for the map, kept as a drawable resource id.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) { this.resId = resId; }

    public void recycle() {}
}
