/*
 * Parcelable merchant record, so it can travel in an Intent. writeToParcel and the Parcel
 * constructor handle the six string fields in the same order; a new field must be added at the
 * same position in both, or values shift into the wrong fields.
 */
package com.evsatro.center.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A merchant with orders at the center; passed to MerchantOrderActivity as the "merchant" extra.
 */
public class CenterMerchant implements Parcelable {
    private String merchant_id;
    private String merchant_name;
    private String address;
    // "lng,lat"
    private String tag;
    private String tel;
    /**
     * A string like the other fields; parse it before comparing or adding.
     */
    private String count;

    public CenterMerchant() {
    }

    /**
     * Reads in writeToParcel's order: merchant_id, merchant_name, address, tag, tel, count.
     */
    protected CenterMerchant(Parcel in) {
        this.merchant_id = in.readString();
        this.merchant_name = in.readString();
        this.address = in.readString();
        this.tag = in.readString();
        this.tel = in.readString();
        this.count = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.merchant_id);
        dest.writeString(this.merchant_name);
        dest.writeString(this.address);
        dest.writeString(this.tag);
        dest.writeString(this.tel);
        dest.writeString(this.count);
    }

    /**
     * Android finds this through a public static final field named CREATOR; without it,
     * unparceling fails.
     */
    public static final Parcelable.Creator<CenterMerchant> CREATOR = new Parcelable.Creator<CenterMerchant>() {
        @Override
        public CenterMerchant createFromParcel(Parcel source) {
            return new CenterMerchant(source);
        }

        @Override
        public CenterMerchant[] newArray(int size) {
            // Used when an array of merchants is unparceled.
            return new CenterMerchant[size];
        }
    };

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
