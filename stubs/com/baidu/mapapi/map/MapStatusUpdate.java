// Stand-in for the Baidu map SDK: a change to apply to the map status.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    interface Change { MapStatus apply(MapStatus current); }

    final Change change;

    MapStatusUpdate(Change change) { this.change = change; }
}
