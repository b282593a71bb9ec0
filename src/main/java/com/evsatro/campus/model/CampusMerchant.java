/*
 * Holds one merchant's id, name, integer mark and order count in plain getter and setter fields,
 * and implements Parcelable so an instance can be passed between Android components inside an
 * Intent or Bundle.
 */
package com.evsatro.campus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CampusMerchant implements Parcelable {
    private String merchant_id;
    private String merchant_name;
    private int mark;
    /**
     * The order count is kept as a String, unlike mark, which is an int, and it is parcelled with
     * writeString.
     */
    private String order_count;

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

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public String getOrder_count() {
        return order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the fixed order id, name, mark, count. The Parcel constructor
        // reads them back in exactly this order, so adding or reordering a field means changing
        // both places together.
        dest.writeString(this.merchant_id);
        dest.writeString(this.merchant_name);
        dest.writeInt(this.mark);
        dest.writeString(this.order_count);
    }

    public CampusMerchant() {
    }

    protected CampusMerchant(Parcel in) {
        this.merchant_id = in.readString();
        this.merchant_name = in.readString();
        this.mark = in.readInt();
        this.order_count = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances from a Parcel and to
     * allocate typed arrays of them.
     */
    public static final Parcelable.Creator<CampusMerchant> CREATOR = new Parcelable.Creator<CampusMerchant>() {
        @Override
        public CampusMerchant createFromParcel(Parcel source) {
            return new CampusMerchant(source);
        }

        @Override
        public CampusMerchant[] newArray(int size) {
            return new CampusMerchant[size];
        }
    };
}
