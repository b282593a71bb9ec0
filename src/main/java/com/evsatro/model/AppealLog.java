/*
 * Flat record of one appeal. It combines the appeal's outcome (state, refuse_reason, audit_time),
 * its money and text, and the pickup and delivery details of the order it concerns. Every field is
 * a String, including money and the times, so arithmetic or ordering needs parsing first. Nothing
 * here checks that the fields agree with each other; each holds whatever was last set.
 */
package com.evsatro.model;

/**
 * One appeal against a punishment (LIST_APPEAL, GET_APPEAL_INFO). state: "1" passed, "2" pending,
 * "3" refused.
 */
public class AppealLog {
    private String log_id;
    private String category_desc;
    /**
     * Compare as text with the constant first, e.g. "2".equals(state), so a null state simply
     * matches nothing.
     */
    private String state;
    /**
     * is_read is a String flag whose values are not defined here, so keep comparisons as text.
     */
    private String is_read;
    /**
     * Amount as text; parse before arithmetic, since "10" + "5" concatenates to "105".
     */
    private String money;
    private String desc;
    private String comment;
    private String backup;
    // comma-separated picture URLs
    private String backup_img;
    private String refuse_reason;
    private String show_order;
    private String trade_no;
    /**
     * get_name, get_tel and get_address describe the pickup side; customer_name, customer_tel and
     * customer_address describe the delivery side, following the same naming as Order.
     */
    private String get_name;
    private String get_tel;
    private String get_address;
    private String customer_name;
    private String customer_tel;
    private String customer_address;
    /**
     * appeal_time, audit_time and create_time keep the server's text; as Strings they sort in time
     * order only if all share one fixed-width format.
     */
    private String appeal_time;
    private String audit_time;
    private String create_time;

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public String getCategory_desc() {
        return category_desc;
    }

    public void setCategory_desc(String category_desc) {
        this.category_desc = category_desc;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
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

    public String getBackup() {
        return backup;
    }

    public void setBackup(String backup) {
        this.backup = backup;
    }

    /**
     * Split on "," to get the URLs: "a.jpg,b.jpg" gives two entries, but an empty string still
     * gives one empty entry and a null value throws, so check before splitting.
     */
    public String getBackup_img() {
        return backup_img;
    }

    public void setBackup_img(String backup_img) {
        this.backup_img = backup_img;
    }

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public void setRefuse_reason(String refuse_reason) {
        this.refuse_reason = refuse_reason;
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

    public String getAppeal_time() {
        return appeal_time;
    }

    public void setAppeal_time(String appeal_time) {
        this.appeal_time = appeal_time;
    }

    public String getAudit_time() {
        return audit_time;
    }

    public void setAudit_time(String audit_time) {
        this.audit_time = audit_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
