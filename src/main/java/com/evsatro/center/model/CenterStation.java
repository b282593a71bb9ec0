/*
 * Plain holder for a center station's id, name, address and three counters. surplus, accept_num
 * and transfer_confirm are strings, shown as given and null when not set, so they must be parsed
 * before comparing or adding.
 */
package com.evsatro.center.model;

/**
 * A station (site) of the delivery center with its order counts.
 */
public class CenterStation {
    private String site_id;
    private String site_name;
    private String site_address;
    /**
     * A non-numeric or null value makes Integer.parseInt throw, so guard any parsing.
     */
    private String surplus;
    private String accept_num;
    private String transfer_confirm;

    public String getSite_id() {
        return site_id;
    }

    public void setSite_id(String site_id) {
        this.site_id = site_id;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public String getSite_address() {
        return site_address;
    }

    public void setSite_address(String site_address) {
        this.site_address = site_address;
    }

    public String getSurplus() {
        return surplus;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus;
    }

    public String getAccept_num() {
        return accept_num;
    }

    public void setAccept_num(String accept_num) {
        this.accept_num = accept_num;
    }

    public String getTransfer_confirm() {
        return transfer_confirm;
    }

    public void setTransfer_confirm(String transfer_confirm) {
        this.transfer_confirm = transfer_confirm;
    }
}
