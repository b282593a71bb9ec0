/*
 * Holds two strings, merchant_id and merchant_name, with plain accessors; Tuanduidata keeps an
 * ArrayList of these per team. Neither field is checked, so either may be null.
 */
package com.evsatro.model;

/**
 * A merchant of a team, for the legacy transfer popup.
 */
public class TuanduiMerchant {
    private String merchant_id;
    private String merchant_name;

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }
}
