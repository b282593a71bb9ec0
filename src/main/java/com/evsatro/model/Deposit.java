/*
 * Bean for one deposit log entry. Every field is a String, so type must be compared as the text
 * "1" or "2" and deposit parsed before any arithmetic.
 */
package com.evsatro.model;

/**
 * One deposit log row from LIST_DEPOSIT_LOGS; type "1" is a payment, "2" a refund.
 */
public class Deposit {
    private String type;
    /**
     * type_desc is the display text that goes with type; the two are set separately, and nothing
     * here keeps them consistent.
     */
    private String type_desc;
    private String deposit;
    private String desc;
    private String create_time;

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

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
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
}
