/* Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.LatLng), whose map needs GL and native code: only the members this app calls. */
package com.amap.api.maps.model;

/**
 * A geographic point (GCJ-02 degrees). Immutable; equal when both coordinates are equal.
 */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    /**
     * Kept as given; the SDK clamps latitude to ±90 and wraps longitude into ±180.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LatLng)) return false;
        LatLng other = (LatLng) o;
        return Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Double.hashCode(latitude) + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
