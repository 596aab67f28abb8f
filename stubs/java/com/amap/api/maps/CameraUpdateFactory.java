/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps), which cannot run here: its native renderer
 * does not load on a JVM. It keeps what the app puts on the map so that it can be read; it draws
 * nothing.
 */
package com.amap.api.maps;

public class CameraUpdateFactory {

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(zoom);
    }
}
