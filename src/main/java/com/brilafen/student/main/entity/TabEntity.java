package com.brilafen.student.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A course tab (series and grade) of the home and basic screens; its ids filter the course list.
 * Parcelable because fragments keep it in their arguments and ExtraEntity carries it.
 */
public class TabEntity implements Parcelable {

    private int series_id;
    private int grade_id;
    private String name;

    public TabEntity() {
    }

    /**
     * Series and grade ids are the values that filter the course list; name is only the tab label.
     */
    public TabEntity(int series_id, int grade_id, String name) {
        this.series_id = series_id;
        this.grade_id = grade_id;
        this.name = name;
    }

    public int getSeries_id() {
        return series_id;
    }

    public int getGrade_id() {
        return grade_id;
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
        // Same order as the Parcel constructor reads.
        dest.writeInt(this.series_id);
        dest.writeInt(this.grade_id);
        dest.writeString(this.name);
    }

    /**
     * The field order here is the parcel format, so a new field must go in at the same place in
     * writeToParcel.
     */
    protected TabEntity(Parcel in) {
        this.series_id = in.readInt();
        this.grade_id = in.readInt();
        this.name = in.readString();
    }

    /**
     * getParcelableExtra and fragment arguments rebuild the tab through CREATOR, so it must stay
     * public static final.
     */
    public static final Creator<TabEntity> CREATOR = new Creator<TabEntity>() {
        @Override
        public TabEntity createFromParcel(Parcel source) {
            return new TabEntity(source);
        }

        @Override
        public TabEntity[] newArray(int size) {
            return new TabEntity[size];
        }
    };
}
