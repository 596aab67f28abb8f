/*
 * Stand-in for the AMap location SDK (com.amap.api.location): positioning needs a device and the
 * location servers, and this host has neither; AMapLocationClient reports fixes where a run
 * placed the device.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    /** Milliseconds between a started client's reports: the SDK's default, which the app keeps. */
    final long interval = 2000;

    /** Every fix here is the device's own position, so the mode changes nothing. */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
