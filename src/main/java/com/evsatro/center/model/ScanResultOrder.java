/*
 * Holds one scanned order's outcome: an order number, a trade number, reason text, a code and a
 * success flag. It is built either through the nested Builder, whose build passes each builder
 * field through the setters, or through the public no-arg constructor plus setters. It is
 * Parcelable so that lists of it can travel in a Bundle. writeToParcel and the Parcel constructor
 * must handle the fields in the same order, because a Parcel is read back sequentially.
 */
package com.evsatro.center.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanResultOrder implements Parcelable {
    private String orderNum, tradeNo, reasonDesc, code;
    private boolean isSuc;

    private ScanResultOrder(Builder builder) {
        setOrderNum(builder.orderNum);
        setTradeNo(builder.tradeNo);
        setReasonDesc(builder.reasonDesc);
        setSuc(builder.isSuc);
        setCode(builder.code);
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getReasonDesc() {
        return reasonDesc;
    }

    public void setReasonDesc(String reasonDesc) {
        this.reasonDesc = reasonDesc;
    }

    public boolean isSuc() {
        return isSuc;
    }

    public void setSuc(boolean suc) {
        isSuc = suc;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderNum);
        dest.writeString(this.tradeNo);
        dest.writeString(this.reasonDesc);
        dest.writeByte(this.isSuc ? (byte) 1 : (byte) 0);
        dest.writeString(this.code);
    }

    public ScanResultOrder() {
    }

    protected ScanResultOrder(Parcel in) {
        this.orderNum = in.readString();
        this.tradeNo = in.readString();
        this.reasonDesc = in.readString();
        // Any non-zero byte reads as true, which matches the 1 written for a success.
        this.isSuc = in.readByte() != 0;
        this.code = in.readString();
    }

    /**
     * Required by Parcelable; Android uses it to rebuild objects and arrays when reading them
     * back, as getParcelableArrayList does.
     */
    public static final Creator<ScanResultOrder> CREATOR = new Creator<ScanResultOrder>() {
        @Override
        public ScanResultOrder createFromParcel(Parcel source) {
            return new ScanResultOrder(source);
        }

        @Override
        public ScanResultOrder[] newArray(int size) {
            return new ScanResultOrder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields default to null and false, so any setter left uncalled leaves that default in the
     * built object.
     */
    public static final class Builder {
        private String orderNum;
        private String tradeNo;
        private String reasonDesc;
        private boolean isSuc;
        private String code;

        public Builder() {
        }

        public Builder setOrderNum(String val) {
            orderNum = val;
            return this;
        }

        public Builder setTradeNo(String val) {
            tradeNo = val;
            return this;
        }

        public Builder setReasonDesc(String val) {
            reasonDesc = val;
            return this;
        }

        public Builder setIsSuc(boolean val) {
            isSuc = val;
            return this;
        }

        public Builder setCode(String val) {
            code = val;
            return this;
        }

        public ScanResultOrder build() {
            return new ScanResultOrder(this);
        }
    }
}
