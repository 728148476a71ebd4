// Stand-in for the Baidu map SDK: builds map status changes.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdateFactory {
    private MapStatusUpdateFactory() {}

    public static MapStatusUpdate newLatLng(LatLng target) {
        return new MapStatusUpdate(s -> new MapStatus(target, s.zoom));
    }

    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate(s -> new MapStatus(s.target, zoom));
    }

    public static MapStatusUpdate newLatLngZoom(LatLng target, float zoom) {
        return new MapStatusUpdate(s -> new MapStatus(target, zoom));
    }

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(s -> new MapStatus(status.target != null ? status.target : s.target, status.zoom));
    }
}
