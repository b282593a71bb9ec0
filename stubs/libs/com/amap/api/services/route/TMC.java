/* Stand-in for the AMap search SDK (com.amap.api.services.route.TMC), whose traffic data needs AMap's servers: only the members this app calls. */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/**
 * Traffic on a stretch of a drive step. The stand-in knows no traffic: status "未知".
 */
public class TMC {
    private final String status;
    private final int distance;
    private final List<LatLonPoint> polyline;

    public TMC(String status, int distance, List<LatLonPoint> polyline) {
        this.status = status;
        this.distance = distance;
        this.polyline = polyline;
    }

    /** 未知, 畅通, 缓行, 拥堵 or 严重拥堵. */
    public String getStatus() {
        return status;
    }

    /** Metres. */
    public int getDistance() {
        return distance;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
