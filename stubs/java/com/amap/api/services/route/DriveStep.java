/*
 * Stand-in for the AMap search SDK (com.amap.api.services), whose route search needs the AMap
 * servers. A drive route here runs straight from each point to the next; its distance is the
 * great-circle distance and its duration that distance at an average urban speed.
 */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveStep {

    private final List<LatLonPoint> polyline;

    DriveStep(List<LatLonPoint> polyline) {
        this.polyline = polyline;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
