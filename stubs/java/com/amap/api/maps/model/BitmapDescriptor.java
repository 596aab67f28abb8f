/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps), which cannot run here: its native renderer
 * does not load on a JVM. It keeps what the app puts on the map so that it can be read; it draws
 * nothing.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** The image, or null for an icon given by its resource id. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The drawable's resource id, or 0 for an icon given as an image. */
    public int getResourceId() {
        return resourceId;
    }
}
