/*
 * Id and display name of one courier, with plain getters and setters; both stay null until set.
 */
package com.evsatro.center.model;

/**
 * A courier a center's orders can be handed to.
 */
public class CenterCourier {
    private String courier_id;
    private String courier_name;

    public String getCourier_id() {
        return courier_id;
    }

    public void setCourier_id(String courier_id) {
        this.courier_id = courier_id;
    }

    public String getCourier_name() {
        return courier_name;
    }

    public void setCourier_name(String courier_name) {
        this.courier_name = courier_name;
    }
}
