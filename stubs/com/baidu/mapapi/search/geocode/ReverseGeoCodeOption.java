// Stand-in for the Baidu search SDK: asks what lies at a point.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {
    LatLng location;
    int pageNum, pageSize = 10;

    public ReverseGeoCodeOption location(LatLng l) { location = l; return this; }
    public ReverseGeoCodeOption pageNum(int n) { pageNum = n; return this; }
    public ReverseGeoCodeOption pageSize(int n) { pageSize = n; return this; }
}
