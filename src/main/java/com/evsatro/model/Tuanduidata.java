/*
 * Groups one team's id and name with its merchants as TuanduiMerchant entries, using plain
 * accessors and no checks.
 */
package com.evsatro.model;

import java.util.ArrayList;

/**
 * A team and its merchants, for the legacy transfer popup and the self-entry order screen.
 */
public class Tuanduidata {
    private String team_id;
    private String team_name;
    /**
     * The list is stored and returned by reference, not copied, so changes a caller makes through
     * getMerchant show up here; it stays null until set.
     */
    private ArrayList<TuanduiMerchant> merchant;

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

    public ArrayList<TuanduiMerchant> getMerchant() {
        return merchant;
    }

    public void setMerchant(ArrayList<TuanduiMerchant> merchant) {
        this.merchant = merchant;
    }
}
