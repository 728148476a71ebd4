// Stand-in for the Baidu search SDK: a keyword search around a point.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

public class PoiNearbySearchOption {
    LatLng location;
    String keyword;
    int radius = 1000, pageNum, pageCapacity = 10;

    public PoiNearbySearchOption location(LatLng l) { location = l; return this; }
    public PoiNearbySearchOption keyword(String k) { keyword = k; return this; }
    public PoiNearbySearchOption radius(int r) { radius = r; return this; }
    public PoiNearbySearchOption pageNum(int n) { pageNum = n; return this; }
    public PoiNearbySearchOption pageCapacity(int n) { pageCapacity = n; return this; }
}
