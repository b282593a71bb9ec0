/*
 * Holds one order row as the server sends it, plus one local flag. The String fields and the
 * nested Kep come from the data, while isSelected is set only by the app. Kep wraps the basket
 * name in its own object, so reading the name takes getKep().getKep_name(), and getKep() may be
 * null.
 */
package com.evsatro.transit.model;

/**
 * An order in transit sorting; abnormal_status "1" marks an exception.
 */
public class TransOrder {
    private String order_mark;
    private String get_name;
    private String customer_name;
    private String customer_tel;
    private String customer_address;
    /**
     * Kept as a String, so it is compared with "1".equals(...), not with ==.
     */
    private String abnormal_status;
    /**
     * Null when no basket object was set; the basket name is then not available.
     */
    private Kep kep;
    // local: 1 when ticked in a list
    private int isSelected;

    /** The basket the order was put in. */
    public static class Kep {
        private String kep_name;

        public String getKep_name() {
            return kep_name;
        }

        public void setKep_name(String kep_name) {
            this.kep_name = kep_name;
        }
    }

    public String getOrder_mark() {
        return order_mark;
    }

    public void setOrder_mark(String order_mark) {
        this.order_mark = order_mark;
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

    public Kep getKep() {
        return kep;
    }

    public void setKep(Kep kep) {
        this.kep = kep;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }
}
