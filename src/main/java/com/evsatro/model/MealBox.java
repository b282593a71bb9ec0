/*
 * Id and display name of one box. Nothing here keeps names unique, so the id is what identifies
 * the box.
 */
package com.evsatro.model;

/**
 * A locker box near the courier (GET_NEAR_CUPBOARD_BOX_LIST).
 */
public class MealBox {
    private String box_id;
    private String box_name;

    public String getBox_id() {
        return box_id;
    }

    public void setBox_id(String box_id) {
        this.box_id = box_id;
    }

    public String getBox_name() {
        return box_name;
    }

    public void setBox_name(String box_name) {
        this.box_name = box_name;
    }
}
