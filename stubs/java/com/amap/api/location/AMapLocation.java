/*
 * Stand-in for the AMap location SDK (com.amap.api.location): positioning needs a device and the
 * location servers, and this host has neither. Every request reports that no fix was found.
 */
package com.amap.api.location;

public class AMapLocation {

    /** 定位失败：没有可用的定位来源 */
    public static final int ERROR_CODE_FAILURE_LOCATION = 13;

    private final int errorCode;
    private final String errorInfo;

    /** A failed location: it has no type and no position. */
    AMapLocation(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return 0;
    }

    public double getLatitude() {
        return 0;
    }

    public double getLongitude() {
        return 0;
    }
}
