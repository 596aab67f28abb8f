/*
 * Stand-in for the AMap location SDK (com.amap.api.location): positioning needs a device and the
 * location servers, and this host has neither; AMapLocationClient reports fixes where a run
 * placed the device.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
