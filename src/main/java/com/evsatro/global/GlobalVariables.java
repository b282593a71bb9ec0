/*
 * Holds process-wide session state in a single enum instance: the logged-in user, token, phone,
 * location, push alias, push settings and several flags. init loads the saved values from
 * SharedPreferenceUtil under the keys "user", "alias", "pushConfig", "token" and "swipeButton".
 * logout resets the session fields to empty values. Access goes only through the getters and
 * setters, with no synchronization.
 */
package com.evsatro.global;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.center.model.Tag;
import com.evsatro.model.User;
import com.evsatro.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public enum GlobalVariables {

    INSTANCE;

    private User user;
    /**
     * Starts as an empty list so getTags returns non-null until setTags is given null. logout
     * clears this same object in place, so a list passed to setTags is emptied too.
     */
    private List<Tag> tags = new ArrayList<>();
    private String userTel;
    private String token;
    private double latitude;
    private double longitude;
    private String alias = "";
    private boolean isGoToCenter = false;//是否进入个人中心
    private boolean grabSwipeButton;
    /**
     * Kept as raw JSON text and parsed again on every getPushConfig call.
     */
    private String pushConfig;
    /**
     * 文字转语音是否初始化成功
     */
    private boolean ttsInitSuc = false;

    private String blackApps = "";

    /**
     * 备选联系电话
     */
    private String backup_contact_tel;


    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public boolean isGoToCenter() {
        return isGoToCenter;
    }

    public void setGoToCenter(boolean goToCenter) {
        isGoToCenter = goToCenter;
    }

    public boolean isGrabSwipeButton() {
        return grabSwipeButton;
    }

    public void setGrabSwipeButton(boolean grabSwipeButton) {
        this.grabSwipeButton = grabSwipeButton;
    }

    public JSONObject getPushConfig() {
        // Each call builds a new object, so edits to the returned JSONObject are not stored. Null
        // or empty text gives an empty object instead of parsing.
        if(TextUtils.isEmpty(pushConfig)){
            return new JSONObject();
        }else {
            return JSON.parseObject(pushConfig);
        }
    }

    public void setPushConfig(String pushConfig) {
        this.pushConfig = pushConfig;
    }

    public boolean isTtsInitSuc() {
        return ttsInitSuc;
    }

    public void setTtsInitSuc(boolean ttsInitSuc) {
        this.ttsInitSuc = ttsInitSuc;
    }

    public String getBackup_contact_tel() {
        return backup_contact_tel;
    }

    public void setBackup_contact_tel(String backup_contact_tel) {
        this.backup_contact_tel = backup_contact_tel;
    }

    public void init() {
        if(!TextUtils.isEmpty(SharedPreferenceUtil.getString("user"))){
            setUser(JSON.parseObject(SharedPreferenceUtil.getString("user"), User.class));
            // INSTANCE is this same object, so the phone comes from the user just parsed.
            setUserTel(GlobalVariables.INSTANCE.getUser().getTel());
        }
        if(!TextUtils.isEmpty(SharedPreferenceUtil.getString("alias"))){
            setAlias(SharedPreferenceUtil.getString("alias"));
        }
        if(!TextUtils.isEmpty(SharedPreferenceUtil.getString("pushConfig"))){
            setPushConfig(SharedPreferenceUtil.getString("pushConfig"));
        }
        // Unlike the other keys, the token is set even when empty, so a missing key replaces any
        // current token with whatever getString returns.
        setToken(SharedPreferenceUtil.getString("token"));
        // Defaults to false when the key was never saved.
        setGrabSwipeButton(SharedPreferenceUtil.getBoolean("swipeButton", false));//默认关闭
    }

    /**
     * grabSwipeButton, ttsInitSuc, blackApps and backup_contact_tel keep their values, and no
     * stored preference is written here.
     */
    public void logout(){
        setToken("");
        setUser(null);
        setUserTel("");
        setLatitude(0);
        setLongitude(0);
        setAlias("");
        setPushConfig("");
        tags.clear();
        setGoToCenter(false);
    }

    public String getBlackApps() {
        return blackApps;
    }

    public void setBlackApps(String blackApps) {
        this.blackApps = blackApps;
    }
}
