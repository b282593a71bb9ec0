/* Stand-in for the AMap search SDK (com.amap.api.services.geocoder.GeocodeQuery), whose answers need AMap's servers: only the members this app calls. */
package com.amap.api.services.geocoder;

/**
 * Coordinates of an address text, looked up within a city (empty = anywhere).
 */
public class GeocodeQuery {
    private final String locationName;
    private final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getCity() {
        return city;
    }
}
