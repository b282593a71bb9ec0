/* Stand-in for the AMap search SDK: what its route steps (WalkStep, RideStep, DriveStep) have in common here. */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/**
 * One straight leg of a stand-in route: its line from one point to the next.
 */
public class RouteStep {
    private List<LatLonPoint> polyline;

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    void setPolyline(List<LatLonPoint> polyline) {
        this.polyline = polyline;
    }
}
