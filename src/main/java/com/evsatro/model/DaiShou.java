/*
 * Three String fields, one row per merchant, so a team can appear in several rows; order_total
 * stays text, so it must be parsed before totals are summed.
 */
package com.evsatro.model;

/**
 * Payments collected for one merchant of a team (read with Gson).
 */
public class DaiShou {
    private String team_name;
    private String merchant_name;
    private String order_total;

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getOrder_total() {
        return order_total;
    }

    public void setOrder_total(String order_total) {
        this.order_total = order_total;
    }
}
