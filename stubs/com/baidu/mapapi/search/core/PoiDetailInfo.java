// Stand-in for the Baidu search SDK: the details of one place.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiDetailInfo {
    private final Places.Place place;

    public PoiDetailInfo(Places.Place place) { this.place = place; }

    public String getUid() { return place.uid; }
    public String getName() { return place.name; }
    public String getAddress() { return place.address(); }
    public String getTag() { return place.tag; }
    public String getCity() { return place.city; }
    public String getArea() { return place.district; }
    public LatLng getLocation() { return place.location(); }
    /** No detail page exists for these places. */
    public String getDetailUrl() { return ""; }
}
