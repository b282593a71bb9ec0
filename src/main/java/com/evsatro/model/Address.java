/*
 * Mutable holder for one map selection. Each setter changes one part, so name, address and
 * coordinates agree only once all three have been set.
 */
package com.evsatro.model;

import com.amap.api.maps.model.LatLng;

/**
 * A place picked on the accident-report map: its name, street address and coordinates.
 */
public class Address {
    private String name;
    private String address;
    private LatLng latLng;

    /** Forgets the selection. */
    public void clear() {
        name = null;
        address = null;
        latLng = null;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }
}
