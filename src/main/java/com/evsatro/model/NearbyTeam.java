/*
 * Summary of one team near the courier: its identity, picture, address, merchant and courier
 * counts, and whether cooperation already exists.
 */
package com.evsatro.model;

/**
 * A team near the courier (GET_NEAR_TEAM); connected is 1 when already cooperating.
 */
public class NearbyTeam {
    private String team_id;
    private String team_name;
    private String photo;
    private String address;
    /**
     * merchant_count and courier_count arrive as Strings; parse them before comparing or summing.
     */
    private String merchant_count;
    private String courier_count;
    /**
     * An int, so test connected == 1; any other value, including 0 when it was never set, does not
     * mark the team as cooperating.
     */
    private int connected;

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMerchant_count() {
        return merchant_count;
    }

    public void setMerchant_count(String merchant_count) {
        this.merchant_count = merchant_count;
    }

    public String getCourier_count() {
        return courier_count;
    }

    public void setCourier_count(String courier_count) {
        this.courier_count = courier_count;
    }

    public int getConnected() {
        return connected;
    }

    public void setConnected(int connected) {
        this.connected = connected;
    }
}
