// Stand-in for the Baidu route search SDK: a route's start or end.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

public class PlanNode {
    final LatLng location;

    private PlanNode(LatLng l) { location = l; }

    public static PlanNode withLocation(LatLng l) { return new PlanNode(l); }

    public LatLng getLocation() { return location; }
}
