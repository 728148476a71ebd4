// Stand-in for the Baidu map SDK: where the map looks (centre and zoom level).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Rotate and overlook are always 0 in this stub, and its Builder has no setters for them, unlike
 * the SDK's MapStatus.Builder, which can set both.
 */
public final class MapStatus {
    public final LatLng target;
    public final float zoom;
    public final float rotate;
    public final float overlook;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = Math.max(3f, Math.min(21f, zoom));
        this.rotate = 0f;
        this.overlook = 0f;
    }

    public static final class Builder {
        private LatLng target;
        private float zoom = 12f;

        public Builder() {}

        public Builder(MapStatus s) { target = s.target; zoom = s.zoom; }

        public Builder target(LatLng t) { target = t; return this; }
        public Builder zoom(float z) { zoom = z; return this; }
        public MapStatus build() { return new MapStatus(target, zoom); }
    }

    @Override public String toString() { return "target: " + target + ", zoom: " + zoom; }
}
