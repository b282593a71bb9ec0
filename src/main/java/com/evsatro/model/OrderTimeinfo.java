/*
 * Holds one entry of a route log as four plain strings with getters and setters and no checks, so
 * any field may be null until it is set.
 */
package com.evsatro.model;

/**
 * One step of an order's route log: what happened, who did it and when.
 */
public class OrderTimeinfo {
    private String title;
    private String name;
    private String tel;
    /**
     * Kept as text exactly as received; nothing here parses it or orders entries by it.
     */
    private String time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
