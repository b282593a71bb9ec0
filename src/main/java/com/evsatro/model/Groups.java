/*
 * Serializable, so the whole group (id, name and order count) can travel in an Intent as one
 * extra. order_count is a String, so parse it before any arithmetic.
 */
package com.evsatro.model;

import java.io.Serializable;

/**
 * A grab-order group; passed to GroupActivity as the "group" extra.
 */
public class Groups implements Serializable {
    private String group_id;
    private String group_name;
    private String order_count;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getOrder_count() {
        return order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }
}
