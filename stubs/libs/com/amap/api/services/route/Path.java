/* Stand-in for the AMap search SDK (com.amap.api.services.route.Path), whose routes need AMap's servers: only the members this app calls. */
package com.amap.api.services.route;

public class Path {
    private float distance;
    private long duration;

    /** Metres. */
    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    /** Seconds. */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
