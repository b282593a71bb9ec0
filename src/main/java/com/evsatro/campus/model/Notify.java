/*
 * Status and label pair for one filter choice. Both fields are plain strings, set by the
 * constructor or the setters.
 */
package com.evsatro.campus.model;

/**
 * A customer-notify state to filter station orders by; status "-2" stands for all.
 */
public class Notify {
    private String status;
    private String desc;

    public Notify() {
    }

    /**
     * Nothing checks the status against known codes; any string is stored.
     */
    public Notify(String status, String desc) {
        this.status = status;
        this.desc = desc;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
