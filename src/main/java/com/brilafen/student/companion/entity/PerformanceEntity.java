/*
 * Holds one int score and flattens it to a Parcel as that single int. The Parcel constructor reads
 * the int back, and DetailEntity rebuilds its list of these through CREATOR.
 */
package com.brilafen.student.companion.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One course performance score of a report (index 0 discipline, index 1 concentration).
 * Parcelable because it travels inside DetailEntity.
 */
public class PerformanceEntity implements Parcelable {

    /**
     * Stays 0 for an instance made with the no-arg constructor, since nothing here sets it.
     */
    private int value;

    public int getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.value);
    }

    public PerformanceEntity() {
    }

    /**
     * Reads exactly the one int that writeToParcel wrote. Any field added later must be written
     * and read in matching order.
     */
    protected PerformanceEntity(Parcel in) {
        this.value = in.readInt();
    }

    public static final Creator<PerformanceEntity> CREATOR = new Creator<PerformanceEntity>() {
        @Override
        public PerformanceEntity createFromParcel(Parcel source) {
            return new PerformanceEntity(source);
        }

        @Override
        public PerformanceEntity[] newArray(int size) {
            return new PerformanceEntity[size];
        }
    };
}
