/*
 * Stand-in for the AMap search SDK (com.amap.api.services), whose route search needs the AMap
 * servers. A drive route here runs straight from each point to the next; its distance is the
 * great-circle distance and its duration that distance at an average urban speed.
 */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {

    /** The search's code for a result found. */
    public static final int CODE_SUCCESS = 1000;

    /** 30 km/h, in meters per second. */
    private static final double AVERAGE_SPEED = 30000 / 3600.0;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    /**
     * The context is ignored in this stub, unlike the AMap SDK, which uses it for its search.
     */
    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /** Answers later on the main thread, as the SDK does. */
    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        // The route is always reported with CODE_SUCCESS in this stub, while the AMap SDK can
        // report an error code instead.
        final DriveRouteResult result = searchDrive(query);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDriveRouteSearched(result, CODE_SUCCESS);
                }
            }
        });
    }

    private static DriveRouteResult searchDrive(DriveRouteQuery query) {
        List<LatLonPoint> points = new ArrayList<>();
        points.add(query.fromAndTo.from);
        if (query.passedByPoints != null) {
            points.addAll(query.passedByPoints);
        }
        points.add(query.fromAndTo.to);
        List<DriveStep> steps = new ArrayList<>();
        float distance = 0;
        for (int i = 1; i < points.size(); i++) {
            LatLonPoint a = points.get(i - 1);
            LatLonPoint b = points.get(i);
            distance += AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                    new LatLng(b.getLatitude(), b.getLongitude()));
            List<LatLonPoint> line = new ArrayList<>();
            line.add(a);
            line.add(b);
            steps.add(new DriveStep(line));
        }
        long duration = Math.round(distance / AVERAGE_SPEED);
        DrivePath path = new DrivePath(distance, duration, steps);
        return new DriveRouteResult(query.fromAndTo.from, query.fromAndTo.to, Collections.singletonList(path));
    }

    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;
        final List<LatLonPoint> passedByPoints;

        /**
         * Only the start, end and passed points are kept in this stub; the AMap SDK also applies
         * mode, avoidPolygons and avoidRoad when it plans the route.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.passedByPoints = passedByPoints;
        }
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }
}
