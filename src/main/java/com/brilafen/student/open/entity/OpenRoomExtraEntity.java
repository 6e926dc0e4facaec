/*
 * Holds three text values of an open live room and lets them cross Android component boundaries as
 * a Parcelable. writeToParcel writes a, b and c in that order, and the Parcel constructor reads
 * them back in the same order. CREATOR is what the platform uses to rebuild the object and arrays
 * of it.
 */
package com.brilafen.student.open.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Extra values of an open live room. a, b and c arrive as text and are read as floats for the
 * viewer-count calculation.
 */
public class OpenRoomExtraEntity implements Parcelable {
    private String a;
    private String b;
    private String c;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public String getC() {
        return c;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order a, b, c must match the read order in the Parcel constructor, or the
        // values come back in the wrong fields.
        dest.writeString(this.a);
        dest.writeString(this.b);
        dest.writeString(this.c);
    }

    /**
     * Creates an instance with all three values null.
     */
    public OpenRoomExtraEntity() {
    }

    /**
     * Reads the three strings in the order writeToParcel wrote them.
     */
    protected OpenRoomExtraEntity(Parcel in) {
        this.a = in.readString();
        this.b = in.readString();
        this.c = in.readString();
    }

    /**
     * Parcelable requires this public static CREATOR field so the platform can rebuild the object
     * and arrays of it.
     */
    public static final Creator<OpenRoomExtraEntity> CREATOR = new Creator<OpenRoomExtraEntity>() {
        @Override
        public OpenRoomExtraEntity createFromParcel(Parcel source) {
            return new OpenRoomExtraEntity(source);
        }

        @Override
        public OpenRoomExtraEntity[] newArray(int size) {
            return new OpenRoomExtraEntity[size];
        }
    };
}
