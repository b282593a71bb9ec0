/*
 * Carries a picked place between screens and holds the current choice inside the picker. The
 * Parcel constructor and writeToParcel must use the same order: name, address, a presence byte,
 * then latitude and longitude.
 */
package com.evsatro.searchAddress;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;

/**
 * A place in the map address picker: its name, street address and coordinates. Parcelable so a
 * caller can hand in a preselected place as the "addressSelect" extra.
 */
public class Address implements Parcelable {
    private String name;
    private String address;
    private LatLng latLng;

    public Address() {
    }

    /** Forgets the selection. */
    public void clear() {
        // All three become null, so a cleared selection writes a 0 flag and no coordinates when
        // parcelled.
        name = null;
        address = null;
        latLng = null;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    /**
     * The coordinates travel as two doubles behind a flag byte, so a missing latLng comes back as
     * null.
     */
    protected Address(Parcel in) {
        this.name = in.readString();
        this.address = in.readString();
        // Any nonzero byte means two doubles follow, read latitude first to match the write order;
        // on 0 nothing more is read and latLng stays null.
        if (in.readByte() != 0) {
            double latitude = in.readDouble();
            double longitude = in.readDouble();
            this.latLng = new LatLng(latitude, longitude);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.address);
        // Without coordinates only the 0 byte follows the two strings, so a place with a name and
        // no position takes two strings and one byte.
        if (latLng == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(latLng.latitude);
            dest.writeDouble(latLng.longitude);
        }
    }

    /**
     * Android looks this static field up by name to rebuild an Address, or an array of them, from
     * a Parcel.
     */
    public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
