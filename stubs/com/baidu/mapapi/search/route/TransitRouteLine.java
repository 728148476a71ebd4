// Stand-in for the Baidu route search SDK: one public-transport route and its steps.
package com.baidu.mapapi.search.route;

import java.util.List;

public class TransitRouteLine {
    public static class TransitStep {
        final String instructions;
        final int distance, duration;

        TransitStep(String instructions, int distance, int duration) {
            this.instructions = instructions; this.distance = distance; this.duration = duration;
        }

        /** Null for a walking step; the stand-in has no timetable, so every step is walked. */
        public VehicleInfo getVehicleInfo() { return null; }
        public String getInstructions() { return instructions; }
        public int getDistance() { return distance; }
        public int getDuration() { return duration; }
    }

    public static class VehicleInfo {
        public String getTitle() { return ""; }
    }

    final String title;
    final List<TransitStep> steps;

    TransitRouteLine(String title, List<TransitStep> steps) { this.title = title; this.steps = steps; }

    public String getTitle() { return title; }
    public List<TransitStep> getAllStep() { return steps; }
    public int getDistance() { int d = 0; for (TransitStep s : steps) d += s.distance; return d; }
    public int getDuration() { int d = 0; for (TransitStep s : steps) d += s.duration; return d; }
}
