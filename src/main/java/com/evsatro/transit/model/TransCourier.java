/*
 * Plain holder pairing a courier name with an order total. The total is kept as the String it was
 * given, with no parsing or checks.
 */
package com.evsatro.transit.model;

/**
 * A sorting staff member with the orders they hold.
 */
public class TransCourier {
    private String courier_name;
    private String order_total;

    public String getCourier_name() {
        return courier_name;
    }

    public void setCourier_name(String courier_name) {
        this.courier_name = courier_name;
    }

    public String getOrder_total() {
        return order_total;
    }

    public void setOrder_total(String order_total) {
        this.order_total = order_total;
    }
}
