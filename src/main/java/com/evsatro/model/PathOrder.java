/*
 * Holds one string type with a plain getter and setter; nothing here checks its value, so it may
 * be null.
 */
package com.evsatro.model;

/**
 * The type of an order on a planned path; type "4" shows the pickup side.
 */
public class PathOrder {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
