/*
 * Turns one DrivePath into a single polyline on an AMap, and optionally into a marker at the first
 * point of each step. It remembers every map object it adds, so removeFromMap can take them all
 * off. The settings are read when addToMap runs, so setNodeIconVisibility and setIsColorfulline
 * must be called before it. Calling addToMap twice draws the route twice. The Context passed to
 * the constructor is not kept.
 */
package com.cytaren.logistics.ui.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one drive leg on the map: a line from its start through every step of the path to its
 * end, and, when node icons are on, a marker where each step begins.
 */
public class DrivingRouteOverlay {

    private final AMap aMap;
    private final DrivePath drivePath;
    private final LatLonPoint startPoint;
    private final LatLonPoint endPoint;
    private final List<LatLonPoint> throughPoints;
    /**
     * Everything addToMap put on the map; removeFromMap walks these lists and then empties them,
     * so a second remove does nothing.
     */
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Marker> nodeMarkers = new ArrayList<>();
    /**
     * On by default, so markers appear unless they are switched off before addToMap.
     */
    private boolean nodeIconVisible = true;
    private boolean colorfulLine;

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start,
                               LatLonPoint end, List<LatLonPoint> throughPoints) {
        this.aMap = aMap;
        this.drivePath = drivePath;
        this.startPoint = start;
        this.endPoint = end;
        this.throughPoints = throughPoints;
    }

    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
    }

    /**
     * 是否用颜色展示交通拥堵情况：有路况时整条线用畅通的绿色，否则用默认的蓝色
     */
    public void setIsColorfulline(boolean colorful) {
        this.colorfulLine = colorful;
    }

    public void removeFromMap() {
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        for (Marker marker : nodeMarkers) {
            marker.remove();
        }
        polylines.clear();
        nodeMarkers.clear();
    }

    public void addToMap() {
        PolylineOptions options = new PolylineOptions()
                .color(colorfulLine ? Color.rgb(0x3C, 0xB3, 0x71) : Color.rgb(0x53, 0x7E, 0xDC))
                .width(18);
        options.add(toLatLng(startPoint));
        // Through points go in right after the start and before any step, so the line runs start,
        // through points, then the steps in order; a null list is skipped.
        if (throughPoints != null) {
            for (LatLonPoint point : throughPoints) {
                options.add(toLatLng(point));
            }
        }
        for (DriveStep step : drivePath.getSteps()) {
            List<LatLonPoint> stepPoints = step.getPolyline();
            // A step with no points gets no marker and adds nothing to the line; the check keeps
            // get(0) from failing on it.
            if (nodeIconVisible && !stepPoints.isEmpty()) {
                nodeMarkers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(stepPoints.get(0)))));
            }
            for (LatLonPoint point : stepPoints) {
                options.add(toLatLng(point));
            }
        }
        // Added last whatever the final step holds, so the line always closes at endPoint.
        options.add(toLatLng(endPoint));
        // All the points form one polyline, so the whole route has one color.
        polylines.add(aMap.addPolyline(options));
    }

    /**
     * Converts the route search's point type into the map's; latitude and longitude pass through
     * unchanged.
     */
    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
