/*
 * Parcelable lets it travel in an Intent or Bundle. writeToParcel and the Parcel constructor must
 * handle status and then device_type in the same order; otherwise the two values come back
 * swapped.
 */
package com.brilafen.student.room.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Whether the class room can be entered (status 1) and, when another device is in it, that
 * device's type (1 is a phone).
 */
public class EnterStatusEntity implements Parcelable {
    private int status;
    private int device_type;

    public int getStatus() {
        return status;
    }

    public int getDevice_type() {
        return device_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeInt(this.device_type);
    }

    /**
     * Leaves status and device_type at 0, which is not the enterable status 1.
     */
    public EnterStatusEntity() {
    }

    protected EnterStatusEntity(Parcel in) {
        this.status = in.readInt();
        this.device_type = in.readInt();
    }

    /**
     * The platform looks up this public static field by name to rebuild instances, so it must keep
     * its name and modifiers.
     */
    public static final Creator<EnterStatusEntity> CREATOR = new Creator<EnterStatusEntity>() {
        @Override
        public EnterStatusEntity createFromParcel(Parcel source) {
            return new EnterStatusEntity(source);
        }

        @Override
        public EnterStatusEntity[] newArray(int size) {
            return new EnterStatusEntity[size];
        }
    };
}
