/*
 * Holds a level id and name and flattens them to a Parcel, id first and then name. The Parcel
 * constructor reads them back in that order, and CREATOR rebuilds the level when a fragment reads
 * it from its arguments.
 */
package com.brilafen.student.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A level tab of the summary detail screen; travels in the page fragment's arguments as a
 * Parcelable. Id 0 is the synthetic "全部" tab.
 */
public class BasicLevelEntity implements Parcelable {

    private int id;
    private String name;

    public BasicLevelEntity() {
    }

    /**
     * Builds a level in code, for tabs that do not come from a parcel.
     */
    public BasicLevelEntity(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, int then string, must match the reads in the Parcel constructor.
        // Swapping them would misread every level.
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    protected BasicLevelEntity(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Creator<BasicLevelEntity> CREATOR = new Creator<BasicLevelEntity>() {
        @Override
        public BasicLevelEntity createFromParcel(Parcel source) {
            // Every unparcelled level goes through the protected Parcel constructor.
            return new BasicLevelEntity(source);
        }

        @Override
        public BasicLevelEntity[] newArray(int size) {
            return new BasicLevelEntity[size];
        }
    };
}
