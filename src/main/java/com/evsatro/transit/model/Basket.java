/*
 * Plain holder pairing a basket name with its order total. The total stays a String, so any
 * counting or sorting by it needs parsing first.
 */
package com.evsatro.transit.model;

/**
 * A basket (shelf) in transit sorting with its order count.
 */
public class Basket {
    private String kep_name;
    private String order_total;

    public String getKep_name() {
        return kep_name;
    }

    public void setKep_name(String kep_name) {
        this.kep_name = kep_name;
    }

    public String getOrder_total() {
        return order_total;
    }

    public void setOrder_total(String order_total) {
        this.order_total = order_total;
    }
}
