/* Stand-in for the AMap search SDK (com.amap.api.services.geocoder.RegeocodeQuery), whose answers need AMap's servers: only the members this app calls. */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/**
 * Address of a point: places within the radius (metres) count as its neighbourhood.
 */
public class RegeocodeQuery {
    private final LatLonPoint point;
    private final float radius;
    private final String latLonType;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
        // Stored but never read: every point is taken as GCJ-02, while the SDK converts points
        // given as GPS.
        this.latLonType = latLonType;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public float getRadius() {
        return radius;
    }
}
