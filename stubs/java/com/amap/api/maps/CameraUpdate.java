/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps), which cannot run here: its native renderer
 * does not load on a JVM. It keeps what the app puts on the map so that it can be read; it draws
 * nothing.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class CameraUpdate {

    private final float zoom;

    CameraUpdate(float zoom) {
        this.zoom = zoom;
    }

    CameraPosition applyTo(CameraPosition position) {
        return new CameraPosition(position.target, zoom);
    }
}
