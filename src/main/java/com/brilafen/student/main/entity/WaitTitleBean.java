/*
 * Holds an int type and its type_name, and implements Parcelable so it can be passed between
 * Android components. writeToParcel writes type then type_name, the Parcel constructor reads them
 * in that order, and CREATOR calls that constructor.
 */
package com.brilafen.student.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WaitTitleBean implements Parcelable {

    private int type;
    private String type_name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int goes first and the string second; the Parcel constructor relies on this order.
        dest.writeInt(this.type);
        dest.writeString(this.type_name);
    }

    /**
     * Leaves type at 0 and type_name null until the setters run.
     */
    public WaitTitleBean() {
    }

    /**
     * Reads in the same order as writeToParcel; swapping the two reads would misread the parcel.
     */
    protected WaitTitleBean(Parcel in) {
        this.type = in.readInt();
        this.type_name = in.readString();
    }

    /**
     * Android looks up this static field to create WaitTitleBean objects from a Parcel and to size
     * arrays of them.
     */
    public static final Creator<WaitTitleBean> CREATOR = new Creator<WaitTitleBean>() {
        @Override
        public WaitTitleBean createFromParcel(Parcel source) {
            return new WaitTitleBean(source);
        }

        @Override
        public WaitTitleBean[] newArray(int size) {
            return new WaitTitleBean[size];
        }
    };

}
