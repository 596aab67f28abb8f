/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps), which cannot run here: its native renderer
 * does not load on a JVM. It keeps what the app puts on the map so that it can be read; it draws
 * nothing.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private AMap aMap;
    private boolean resumed;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        getMap();
    }

    public AMap getMap() {
        if (aMap == null) {
            aMap = new AMap();
        }
        return aMap;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    /** Whether the host has forwarded onResume more recently than onPause. */
    public boolean isResumed() {
        return resumed;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        resumed = false;
        if (aMap != null) {
            aMap.clear();
        }
    }
}
