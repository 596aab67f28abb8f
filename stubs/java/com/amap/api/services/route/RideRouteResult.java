/*
 * Stand-in for the AMap search SDK (com.amap.api.services), whose route search needs the AMap
 * servers. A drive route here runs straight from each point to the next; its distance is the
 * great-circle distance and its duration that distance at an average urban speed.
 */
package com.amap.api.services.route;

/** Only drive routes are searched; this result type is never produced. */
public class RideRouteResult {
}
