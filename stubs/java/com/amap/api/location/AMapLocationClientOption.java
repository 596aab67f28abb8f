/*
 * Stand-in for the AMap location SDK (com.amap.api.location): positioning needs a device and the
 * location servers, and this host has neither. Every request reports that no fix was found.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    private AMapLocationMode locationMode;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.locationMode = mode;
        return this;
    }

    public AMapLocationMode getLocationMode() {
        return locationMode;
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
