/*
 * Tag id and name that can be written both to a Parcel and through Java serialization. The Parcel
 * path writes tag_id then tag_name, and the protected constructor reads them back in that order;
 * the Serializable path needs no code of its own.
 */
package com.evsatro.center.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A label the center puts on orders. Parcelable for the tag dialogs, Serializable because
 * CenterOrder carries its tags through Intents.
 */
public class Tag implements Parcelable, Serializable {
    private String tag_id;
    private String tag_name;

    public Tag() {
    }

    /**
     * The read order must match writeToParcel; swapping these two lines would exchange id and
     * name.
     */
    protected Tag(Parcel in) {
        this.tag_id = in.readString();
        this.tag_name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tag_id);
        dest.writeString(this.tag_name);
    }

    /**
     * The public static final CREATOR field that Parcelable requires.
     */
    public static final Parcelable.Creator<Tag> CREATOR = new Parcelable.Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel source) {
            return new Tag(source);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }
}
