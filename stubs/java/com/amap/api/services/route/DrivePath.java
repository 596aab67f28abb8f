/*
 * Stand-in for the AMap search SDK (com.amap.api.services), whose route search needs the AMap
 * servers. A drive route here runs straight from each point to the next; its distance is the
 * great-circle distance and its duration that distance at an average urban speed.
 */
package com.amap.api.services.route;

import java.util.List;

public class DrivePath {

    private final float distance;
    private final long duration;
    private final List<DriveStep> steps;

    DrivePath(float distance, long duration, List<DriveStep> steps) {
        this.distance = distance;
        this.duration = duration;
        this.steps = steps;
    }

    /** Meters. */
    public float getDistance() {
        return distance;
    }

    /** Seconds. */
    public long getDuration() {
        return duration;
    }

    public List<DriveStep> getSteps() {
        return steps;
    }
}
