/*
 * Serializable pair of shelf id and name. It must stay Serializable because Station, which is
 * itself Serializable, holds a list of these.
 */
package com.evsatro.campus.model;

import java.io.Serializable;

/**
 * A shelf (kep) of a campus station where orders wait for pickup.
 */
public class Kep implements Serializable {
    private String kep_id;
    private String kep_name;

    /**
     * The no-arg constructor leaves both fields null.
     */
    public Kep() {
    }

    public Kep(String kep_id, String kep_name) {
        this.kep_id = kep_id;
        this.kep_name = kep_name;
    }

    public String getKep_id() {
        return kep_id;
    }

    public void setKep_id(String kep_id) {
        this.kep_id = kep_id;
    }

    public String getKep_name() {
        return kep_name;
    }

    public void setKep_name(String kep_name) {
        this.kep_name = kep_name;
    }
}
