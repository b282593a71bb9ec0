/*
 * Plain holder of a single station name, with only its getter and setter.
 */
package com.evsatro.transit.model;

/**
 * A station orders are sorted to.
 */
public class Station {
    private String station_name;

    public String getStation_name() {
        return station_name;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
    }
}
