/*
 * Stand-in for the AMap location SDK (com.amap.api.location): positioning needs a device and the
 * location servers, and this host has neither. A location is either a fix at the position where
 * a run placed the device (AMapLocationClient.placeDevice) or a failure.
 */
package com.amap.api.location;

public class AMapLocation {

    /** 定位失败：没有可用的定位来源 */
    public static final int ERROR_CODE_FAILURE_LOCATION = 13;

    /** 定位结果来自GPS */
    private static final int LOCATION_TYPE_GPS = 1;

    private final int errorCode;
    private final String errorInfo;
    private final int locationType;
    private final double latitude;
    private final double longitude;

    /** A failed location: it has no type and no position. */
    AMapLocation(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.locationType = 0;
        this.latitude = 0;
        this.longitude = 0;
    }

    /** A fix at the device's position. */
    AMapLocation(double latitude, double longitude) {
        this.errorCode = 0;
        this.errorInfo = "success";
        this.locationType = LOCATION_TYPE_GPS;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
