/*
 * Stand-in for the AMap location SDK (com.amap.api.location): positioning needs a device and the
 * location servers, and this host has neither. A run places the device with placeDevice, as a
 * device with a position would have it; a started client then reports a fix there, and with no
 * device placed it reports that no fix was found.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    /** The device's position, {latitude, longitude}, or null while no device is placed. */
    private static double[] device;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
    }

    /** Puts the device at this position: started clients report fixes there from their next report. */
    public static void placeDevice(double latitude, double longitude) {
        device = new double[]{latitude, longitude};
    }

    /** Takes the device away: started clients report that no fix was found. */
    public static void removeDevice() {
        device = null;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Reports on the main thread, as the SDK does: at once and then every interval of the option,
     * until the client is destroyed.
     */
    public void startLocation() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    double[] position = device;
                    listener.onLocationChanged(position != null
                            ? new AMapLocation(position[0], position[1])
                            : new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION,
                            "no location fix: this host has no positioning device"));
                }
                mainHandler.postDelayed(this, option.interval);
            }
        });
    }

    /** Stops the reports and lets the client go. */
    public void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
