/*
 * One history entry with title, info and create_time as strings. No parsing or ordering is done
 * here, so any sorting or date display must parse create_time elsewhere.
 */
package com.evsatro.center.model;

/**
 * One step in a center order's history.
 */
public class CenterOrderRecord {
    private String title;
    private String info;
    private String create_time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
