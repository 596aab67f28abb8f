/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps), which cannot run here: its native renderer
 * does not load on a JVM. It keeps what the app puts on the map so that it can be read; it draws
 * nothing.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

    private final AMap map;
    private final PolylineOptions options;

    public Polyline(AMap map, PolylineOptions options) {
        this.map = map;
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(options.points);
    }

    public int getColor() {
        return options.color;
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
