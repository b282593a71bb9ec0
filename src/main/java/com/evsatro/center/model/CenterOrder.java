/*
 * Serializable holder for one center order plus two client-only flags for list state. Because it
 * is Serializable it can be put whole into an Intent, which works only because the tags it carries
 * are Serializable too. Every status-like field is a string except is_collect, which is an int.
 */
package com.evsatro.center.model;

import java.io.Serializable;
import java.util.List;

/**
 * An order at the delivery center. order_status "1" may be collected, "2" may be delivered; type
 * "1" shows the sequence number, "2" the order mark.
 */
public class CenterOrder implements Serializable {
    private String id;
    private String master_order_id;
    private String qr_id;
    private String order_no;
    private String order_mark;
    private String order_from;
    private String order_content;
    /**
     * order_status and status are separate fields; the values in the class comment refer to
     * order_status.
     */
    private String order_status;
    private String status;
    private String type;
    /**
     * The getter and setter carry the same spelling, so renaming one without the others changes
     * the property name.
     */
    private String suquence;
    /**
     * An int, so it is 0 when not set rather than null, unlike the string fields.
     */
    private int is_collect;
    private String merchant_name;
    private String tel;
    private String customer_name;
    private String customer_tel;
    private String customer_address;
    private String update_time;
    /**
     * Must hold Serializable elements, or serializing the whole order throws.
     */
    private List<Tag> tags;
    // local: ticked in the list
    private boolean selected;
    // local: content shown in full
    private boolean expand;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMaster_order_id() {
        return master_order_id;
    }

    public void setMaster_order_id(String master_order_id) {
        this.master_order_id = master_order_id;
    }

    public String getQr_id() {
        return qr_id;
    }

    public void setQr_id(String qr_id) {
        this.qr_id = qr_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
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

    public String getOrder_content() {
        return order_content;
    }

    public void setOrder_content(String order_content) {
        this.order_content = order_content;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Shown instead of order_mark when type is "1".
     */
    public String getSuquence() {
        return suquence;
    }

    public void setSuquence(String suquence) {
        this.suquence = suquence;
    }

    /**
     * Returns the raw int; this class gives no meaning to any value.
     */
    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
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

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * Returns the stored list itself, so edits through it change this order.
     */
    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    /**
     * Both flags default to false and are not transient, so an order passed through an Intent
     * keeps its ticked and expanded state.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
