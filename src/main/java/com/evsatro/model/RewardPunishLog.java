/*
 * Carries one reward or punishment record as plain string fields with getters and setters and no
 * validation, so any field may be null. Because the class implements Serializable and every field
 * is a String, the whole object can go into an Intent extra and be read back intact on the
 * receiving screen.
 */
package com.evsatro.model;

import java.io.Serializable;

/**
 * One reward or punishment (type "1" reward). Passed whole to AppealPunishActivity as the "log"
 * extra.
 */
public class RewardPunishLog implements Serializable {
    /**
     * Kept as a string as received; nothing here parses it or checks it for uniqueness.
     */
    private String log_id;
    private String type;
    private String type_desc;
    /**
     * Money is text, not a number, so a caller that adds or compares amounts must parse it and
     * cope with null or malformed values.
     */
    private String money;
    private String desc;
    private String comment;
    /**
     * A string flag rather than a boolean; what it allows is decided by callers comparing its
     * text.
     */
    private String can_appeal;
    /**
     * Also a string flag, read by callers and never interpreted in this class.
     */
    private String show_order;
    private String trade_no;
    /**
     * The get_ fields and the customer_ fields form two separate name, tel and address groups;
     * this class keeps no link between them.
     */
    private String get_name;
    private String get_tel;
    private String get_address;
    private String customer_name;
    private String customer_tel;
    private String customer_address;
    /**
     * Held as text as received; no date parsing or time zone handling happens here.
     */
    private String create_time;

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_desc() {
        return type_desc;
    }

    public void setType_desc(String type_desc) {
        this.type_desc = type_desc;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCan_appeal() {
        return can_appeal;
    }

    public void setCan_appeal(String can_appeal) {
        this.can_appeal = can_appeal;
    }

    public String getShow_order() {
        return show_order;
    }

    public void setShow_order(String show_order) {
        this.show_order = show_order;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getGet_name() {
        return get_name;
    }

    public void setGet_name(String get_name) {
        this.get_name = get_name;
    }

    public String getGet_tel() {
        return get_tel;
    }

    public void setGet_tel(String get_tel) {
        this.get_tel = get_tel;
    }

    public String getGet_address() {
        return get_address;
    }

    public void setGet_address(String get_address) {
        this.get_address = get_address;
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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
