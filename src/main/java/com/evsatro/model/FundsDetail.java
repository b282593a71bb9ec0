/*
 * Record of one funds movement. money is the only numeric field; balance, type and the times stay
 * Strings exactly as received.
 */
package com.evsatro.model;

/**
 * One funds record from GET_CAPITAL_LIST. money is signed: above 0 is income, below 0 is spending.
 */
public class FundsDetail {
    private String type;
    private String title;
    /**
     * As a double, money supports sign tests directly: 12.5 is income, -3 is spending, and 0 fits
     * neither. Doubles cannot hold every decimal exactly, so round when formatting, e.g. to two
     * places.
     */
    private double money;
    /**
     * Text from the record, not computed from money here; parse it before comparing balances.
     */
    private String balance;
    private String trade_no;
    private String desc;
    private String create_time;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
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
