package com.brilafen.student.companion.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One comprehensive quality (综合素质) of a report: its name, level 1 to 5 and the level's
 * description. Parcelable because it travels inside DetailEntity.
 */
public class QualityEntity implements Parcelable {

    private String name;
    /**
     * Level 1 to 5; value_desc holds the description of this level.
     */
    private int value;
    private String value_desc;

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
        dest.writeString(this.name);
        dest.writeInt(this.value);
        dest.writeString(this.value_desc);
    }

    public QualityEntity() {
    }

    /**
     * Reads name, value, value_desc in the write order. A mismatch misreads every quality entry
     * and whatever the parcel holds after it.
     */
    protected QualityEntity(Parcel in) {
        this.name = in.readString();
        this.value = in.readInt();
        this.value_desc = in.readString();
    }

    public static final Creator<QualityEntity> CREATOR = new Creator<QualityEntity>() {
        @Override
        public QualityEntity createFromParcel(Parcel source) {
            return new QualityEntity(source);
        }

        @Override
        public QualityEntity[] newArray(int size) {
            return new QualityEntity[size];
        }
    };
}
