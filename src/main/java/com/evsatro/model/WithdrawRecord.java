/*
 * Plain holder of one withdrawal's fields, all strings with getters and setters and no checks.
 */
package com.evsatro.model;

/**
 * One withdrawal from GET_WITHDRAW_LIST. status: "1" waiting, "2" done, "3" failed; update_time
 * "0" means never updated.
 */
public class WithdrawRecord {
    private String account;
    /**
     * Kept as text; parse it before any arithmetic or comparison.
     */
    private String money;
    /**
     * A string code, so callers compare text; any other value, or null, matches none of the three
     * states.
     */
    private String status;
    private String desc;
    private String create_time;
    /**
     * Compare against "0" before formatting this as a time, since that value marks a record that
     * was never updated.
     */
    private String update_time;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
