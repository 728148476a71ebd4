// Stand-in for the Baidu map SDK: the position shown by the map's my-location layer.
package com.baidu.mapapi.map;

public class MyLocationData {
    public final double latitude, longitude;
    public final float accuracy, direction, speed;

    private MyLocationData(Builder b) {
        latitude = b.latitude; longitude = b.longitude; accuracy = b.accuracy; direction = b.direction; speed = b.speed;
    }

    public static class Builder {
        private double latitude, longitude;
        private float accuracy, direction, speed;

        public Builder latitude(double v) { latitude = v; return this; }
        public Builder longitude(double v) { longitude = v; return this; }
        public Builder accuracy(float v) { accuracy = v; return this; }
        public Builder direction(float v) { direction = v; return this; }
        public Builder speed(float v) { speed = v; return this; }
        public MyLocationData build() { return new MyLocationData(this); }
    }
}
