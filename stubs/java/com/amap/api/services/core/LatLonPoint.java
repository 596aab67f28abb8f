/*
 * Stand-in for the AMap search SDK (com.amap.api.services), whose route search needs the AMap
 * servers. A drive route here runs straight from each point to the next; its distance is the
 * great-circle distance and its duration that distance at an average urban speed.
 */
package com.amap.api.services.core;

public class LatLonPoint {

    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
