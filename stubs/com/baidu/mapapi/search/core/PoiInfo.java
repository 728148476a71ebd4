// Stand-in for the Baidu search SDK: one place in a search answer.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String uid;
    public String name;
    public String address;
    public String city;
    public String province;
    public String area;
    public LatLng location;
}
