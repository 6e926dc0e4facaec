package com.brilafen.student.companion.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One practice result of a report: the item, its value (above 200 marks a problem) and the
 * value's description. Parcelable because it travels inside DetailEntity.
 */
public class PracticeLabelEntity implements Parcelable {

    private int id;
    private String name;
    /**
     * Compared against 200: a value above it counts as a problem, and 200 itself does not.
     */
    private int value;
    private String value_desc;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public String getValue_desc() {
        return value_desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.value);
        dest.writeString(this.value_desc);
    }

    public PracticeLabelEntity() {
    }

    /**
     * Reads id, name, value, value_desc in the order writeToParcel writes them. DetailEntity reads
     * these mid-stream, so a mismatch also garbles the quality list read after the practice list.
     */
    protected PracticeLabelEntity(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.value = in.readInt();
        this.value_desc = in.readString();
    }

    public static final Creator<PracticeLabelEntity> CREATOR = new Creator<PracticeLabelEntity>() {
        @Override
        public PracticeLabelEntity createFromParcel(Parcel source) {
            return new PracticeLabelEntity(source);
        }

        @Override
        public PracticeLabelEntity[] newArray(int size) {
            return new PracticeLabelEntity[size];
        }
    };
}
