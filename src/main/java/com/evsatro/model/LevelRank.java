/*
 * value is a String used for both counts and rates. A rate such as "0.95" becomes 95 once parsed
 * and multiplied by 100, while a count is used as it stands.
 */
package com.evsatro.model;

/**
 * One leaderboard entry from LIST_RANK; value is a count or, for rates, a fraction such as "0.95".
 */
public class LevelRank {
    private String user_name;
    private String photo;
    private String value;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
