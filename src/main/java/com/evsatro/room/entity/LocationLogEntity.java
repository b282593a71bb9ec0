/*
 * Describes one row of tb_location_log: a location attempt plus the permission, network, device
 * and app state recorded with it. Each public field has a column of the same name, with a getter
 * and setter pair beside it. toString renders a row as one line of text for upload.
 */
package com.evsatro.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 定位记录: one location fix and the device state at that moment, kept for a day and uploaded as
 * text. The fields are public so Kotlin code sets them by name; Room uses the accessors.
 */
@Entity(tableName = "tb_location_log")
public class LocationLogEntity {
    /**
     * Boxed Integer so a new entity can carry no id; the column is nullable for the same reason
     * and AUTOINCREMENT fills it.
     */
    @PrimaryKey(autoGenerate = true)
    public Integer uid; // 自增主键
    public String create_time; // 记录时间, as Date().yyyymmddhhmmssFormat() writes it
    /**
     * The primitive booleans map to INTEGER NOT NULL columns holding 0 or 1, so unlike the String
     * fields they are never null in the table.
     */
    public boolean is_location_success; // 定位是否成功
    public String location; // 经纬度 "lng,lat"
    public String locationString; // 地址或定位失败原因
    public String network_status; // 网络状态
    public boolean has_permission; // 是否有定位权限
    public boolean is_open_gps; // 是否打开GPS
    public boolean has_background_permission; // 是否有后台定位权限
    public String phone_mode; // 手机型号
    public String android_version; // 安卓版本
    public String app_version; // App版本
    public String user_status; // 骑手状态 休息中/接单中
    public String app_status; // App前台/后台
    public String device_id; // 设备号

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * Boolean getters take the isX form on the full field name, so is_location_success gets
     * isIs_location_success. Renaming a field means renaming its accessors and its column in step.
     */
    public boolean isIs_location_success() {
        return is_location_success;
    }

    public void setIs_location_success(boolean is_location_success) {
        this.is_location_success = is_location_success;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocationString() {
        return locationString;
    }

    public void setLocationString(String locationString) {
        this.locationString = locationString;
    }

    public String getNetwork_status() {
        return network_status;
    }

    public void setNetwork_status(String network_status) {
        this.network_status = network_status;
    }

    public boolean isHas_permission() {
        return has_permission;
    }

    public void setHas_permission(boolean has_permission) {
        this.has_permission = has_permission;
    }

    public boolean isIs_open_gps() {
        return is_open_gps;
    }

    public void setIs_open_gps(boolean is_open_gps) {
        this.is_open_gps = is_open_gps;
    }

    public boolean isHas_background_permission() {
        return has_background_permission;
    }

    public void setHas_background_permission(boolean has_background_permission) {
        this.has_background_permission = has_background_permission;
    }

    public String getPhone_mode() {
        return phone_mode;
    }

    public void setPhone_mode(String phone_mode) {
        this.phone_mode = phone_mode;
    }

    public String getAndroid_version() {
        return android_version;
    }

    public void setAndroid_version(String android_version) {
        this.android_version = android_version;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getUser_status() {
        return user_status;
    }

    public void setUser_status(String user_status) {
        this.user_status = user_status;
    }

    public String getApp_status() {
        return app_status;
    }

    public void setApp_status(String app_status) {
        this.app_status = app_status;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    /**
     * One line of the uploaded log file.
     */
    @Override
    public String toString() {
        // create_time comes first and bare, then the other fields in column order as
        // space-separated key=value pairs. Null Strings print as "null" and booleans as true or
        // false. The trailing newline lets records be joined one per line, so a failed fix with no
        // coordinates reads "... is_location_success=false location=null ...".
        return create_time
                + " is_location_success=" + is_location_success
                + " location=" + location
                + " locationString=" + locationString
                + " network_status=" + network_status
                + " has_permission=" + has_permission
                + " is_open_gps=" + is_open_gps
                + " has_background_permission=" + has_background_permission
                + " phone_mode=" + phone_mode
                + " android_version=" + android_version
                + " app_version=" + app_version
                + " user_status=" + user_status
                + " app_status=" + app_status
                + " device_id=" + device_id
                + "\n";
    }
}
