/*
 * Parcelable notice, so it can be put into an Intent or Bundle and rebuilt on the other side.
 * writeToParcel writes the eight fields in a fixed order, and the Parcel constructor reads them
 * back in exactly that order, with notice_type as an int and the rest as strings. CREATOR is how
 * the framework reaches that constructor. The no-argument constructor plus setters build a notice
 * from other sources.
 */
package com.evsatro.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A notice for the courier. notice_type 2 is a team notice, 3 a system notice (about an order);
 * status "0" unread, "1" read.
 */
public class Notification implements Parcelable {
    private String notice_id;
    /**
     * notice_type is an int compared as a number (2, 3), while status is a String compared as text
     * ("0", "1").
     */
    private int notice_type;
    private String title;
    private String content;
    private String status;
    private String trade_no;
    private String order_from_desc;
    private String create_time;

    public Notification() {
    }

    /**
     * Reads must mirror writeToParcel one for one. A new field needs a read and a write at the
     * same position, or every later field is read from the wrong slot.
     */
    protected Notification(Parcel in) {
        this.notice_id = in.readString();
        this.notice_type = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.status = in.readString();
        this.trade_no = in.readString();
        this.order_from_desc = in.readString();
        this.create_time = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.notice_id);
        dest.writeInt(this.notice_type);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.status);
        dest.writeString(this.trade_no);
        dest.writeString(this.order_from_desc);
        dest.writeString(this.create_time);
    }

    /**
     * The framework finds this field by name, so it must stay public, static, final and called
     * CREATOR.
     */
    public static final Parcelable.Creator<Notification> CREATOR = new Parcelable.Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel source) {
            return new Notification(source);
        }

        @Override
        public Notification[] newArray(int size) {
            // An array of nulls of the requested size, for the framework to fill.
            return new Notification[size];
        }
    };

    public String getNotice_id() {
        return notice_id;
    }

    public void setNotice_id(String notice_id) {
        this.notice_id = notice_id;
    }

    public int getNotice_type() {
        return notice_type;
    }

    public void setNotice_type(int notice_type) {
        this.notice_type = notice_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getOrder_from_desc() {
        return order_from_desc;
    }

    public void setOrder_from_desc(String order_from_desc) {
        this.order_from_desc = order_from_desc;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
