/*
 * Holds one tab entry (id, name, description, count, a year string and a cover image) and passes
 * it through a Parcel. The write order starts with name and not id, and the Parcel constructor
 * follows that write order.
 */
package com.brilafen.student.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SpecialTabEntity implements Parcelable {

    private int id;
    private String name;
    private String desc;
    private int tea_num;
    private String sug_year;
    private String cover_img;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSug_year() {
        return sug_year;
    }

    public void setSug_year(String sug_year) {
        this.sug_year = sug_year;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public int getTea_num() {
        return tea_num;
    }

    public void setTea_num(int tea_num) {
        this.tea_num = tea_num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The written order is name, id, desc, sug_year, cover_img, tea_num, which differs from
        // the field declaration order. Any change must keep the Parcel constructor in step.
        dest.writeString(this.name);
        dest.writeInt(this.id);
        dest.writeString(this.desc);
        dest.writeString(this.sug_year);
        dest.writeString(this.cover_img);
        dest.writeInt(this.tea_num);
    }

    public SpecialTabEntity() {
    }

    /**
     * Sets only id and name; desc, sug_year and cover_img stay null and tea_num stays 0.
     */
    public SpecialTabEntity(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads string, int, string, string, string, int, matching writeToParcel exactly.
     */
    protected SpecialTabEntity(Parcel in) {
        this.name = in.readString();
        this.id = in.readInt();
        this.desc = in.readString();
        this.sug_year = in.readString();
        this.cover_img = in.readString();
        this.tea_num = in.readInt();
    }

    /**
     * The framework finds this public static CREATOR by name to rebuild instances and arrays.
     */
    public static final Parcelable.Creator<SpecialTabEntity> CREATOR = new Parcelable.Creator<SpecialTabEntity>() {
        @Override
        public SpecialTabEntity createFromParcel(Parcel source) {
            return new SpecialTabEntity(source);
        }

        @Override
        public SpecialTabEntity[] newArray(int size) {
            return new SpecialTabEntity[size];
        }
    };
}
