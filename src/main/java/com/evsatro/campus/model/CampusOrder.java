/*
 * Plain data holder for one campus order: a getter and setter per field and no logic. Status codes
 * stay strings, so callers compare them as text, for example "1".equals(getAbnormal_status()),
 * which also copes with null. Station and shelf each come both as an id and as a nested object;
 * the setters change one form only and nothing here keeps the two in step.
 */
package com.evsatro.campus.model;

import java.util.List;

/**
 * An order in the campus flow (merchant, station and customer-pickup lists). abnormal_status "1"
 * marks an exception; notify_status "1" told, "0" not yet, "-1" failed.
 */
public class CampusOrder {
    private String order_id;
    private String order_mark;
    private String order_from;
    private String get_name;
    private String customer_name;
    private String customer_tel;
    private String customer_address;
    /**
     * Null when not set; a text comparison with the constant first avoids a NullPointerException.
     */
    private String abnormal_status;
    private String abnormal_desc;
    private String station_id;
    private Station station;
    private String kep_id;
    private Kep kep;
    private String notify_status;
    /**
     * The list is stored and returned as the same object, so changes made through the getter
     * change this order.
     */
    private List<String> backups;
    // local: 1 when ticked in a list
    private int isSelected;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_mark() {
        return order_mark;
    }

    public void setOrder_mark(String order_mark) {
        this.order_mark = order_mark;
    }

    public String getOrder_from() {
        return order_from;
    }

    public void setOrder_from(String order_from) {
        this.order_from = order_from;
    }

    public String getGet_name() {
        return get_name;
    }

    public void setGet_name(String get_name) {
        this.get_name = get_name;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_tel() {
        return customer_tel;
    }

    public void setCustomer_tel(String customer_tel) {
        this.customer_tel = customer_tel;
    }

    public String getCustomer_address() {
        return customer_address;
    }

    public void setCustomer_address(String customer_address) {
        this.customer_address = customer_address;
    }

    public String getAbnormal_status() {
        return abnormal_status;
    }

    public void setAbnormal_status(String abnormal_status) {
        this.abnormal_status = abnormal_status;
    }

    public String getAbnormal_desc() {
        return abnormal_desc;
    }

    public void setAbnormal_desc(String abnormal_desc) {
        this.abnormal_desc = abnormal_desc;
    }

    public String getStation_id() {
        return station_id;
    }

    public void setStation_id(String station_id) {
        this.station_id = station_id;
    }

    public Station getStation() {
        return station;
    }

    public void setStation(Station station) {
        this.station = station;
    }

    public String getKep_id() {
        return kep_id;
    }

    public void setKep_id(String kep_id) {
        this.kep_id = kep_id;
    }

    public Kep getKep() {
        return kep;
    }

    public void setKep(Kep kep) {
        this.kep = kep;
    }

    public String getNotify_status() {
        return notify_status;
    }

    public void setNotify_status(String notify_status) {
        this.notify_status = notify_status;
    }

    public List<String> getBackups() {
        return backups;
    }

    public void setBackups(List<String> backups) {
        this.backups = backups;
    }

    /**
     * An int rather than a boolean, and 0 on a new instance, meaning unticked.
     */
    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }
}
