/*
 * Plain holder of a team's qualification fields, all strings with getters and setters and no
 * checks, so any of them may be null.
 */
package com.evsatro.model;

/**
 * A team's qualification data (GET_TEAM_AUTH); status "1" means it may be shown.
 */
public class TeamAuthBean {
    /**
     * Compared as text; any value other than the showable one, including null, has to be treated
     * as not showable by callers.
     */
    private String status;
    private String team_name;
    private String address;
    /**
     * Held as a plain string; this class neither loads nor checks what it refers to.
     */
    private String photo;
    private String business_img;
    /**
     * Like every other field, stored exactly as received with no format check on the number.
     */
    private String backup_contact_tel;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getBusiness_img() {
        return business_img;
    }

    public void setBusiness_img(String business_img) {
        this.business_img = business_img;
    }

    public String getBackup_contact_tel() {
        return backup_contact_tel;
    }

    public void setBackup_contact_tel(String backup_contact_tel) {
        this.backup_contact_tel = backup_contact_tel;
    }
}
