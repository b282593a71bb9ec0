/*
 * Holds one search hit as three strings with plain accessors and no checks.
 */
package com.evsatro.model;

/**
 * One address search result; location is "lng,lat".
 */
public class SearchAddress {
    private String name;
    private String district;
    /**
     * Longitude comes first, so splitting on the comma gives lng at index 0 and lat at index 1;
     * the format is not checked here.
     */
    private String location;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
