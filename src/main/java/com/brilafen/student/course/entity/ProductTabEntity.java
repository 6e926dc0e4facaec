/*
 * Describes one product course tab with an id, a name, three text fields, a count and a series id,
 * and copies all seven fields through an Android Parcel. writeToParcel and the Parcel constructor
 * form a pair that depends on the same field order, while CREATOR is what Parcel uses to rebuild
 * single instances and arrays.
 */
package com.brilafen.student.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * discription：产品课程大类
 */
public class ProductTabEntity implements Parcelable {
    private int id;
    private String name;
    private String desc;
    private String sug_year;
    private String cover_img;
    private int tea_num;
    private int series_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getSeries_id() {
        return series_id;
    }

    public void setSeries_id(int series_id) {
        this.series_id = series_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is id, name, desc, sug_year, cover_img, tea_num, series_id, and the Parcel
        // constructor reads in that same order, so adding or moving a field means changing both
        // places together.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.desc);
        dest.writeString(this.sug_year);
        dest.writeString(this.cover_img);
        dest.writeInt(this.tea_num);
        dest.writeInt(this.series_id);
    }

    public ProductTabEntity() {
    }

    /**
     * Fills only id, series_id and name; desc, sug_year and cover_img stay null and tea_num stays
     * 0, and those defaults are what writeToParcel then sends.
     */
    public ProductTabEntity(int id, int series_id, String name) {
        this.id = id;
        this.series_id = series_id;
        this.name = name;
    }

    protected ProductTabEntity(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.desc = in.readString();
        this.sug_year = in.readString();
        this.cover_img = in.readString();
        this.tea_num = in.readInt();
        this.series_id = in.readInt();
    }

    /**
     * Parcel looks this up by the exact name CREATOR; newArray only allocates, leaving every slot
     * null.
     */
    public static final Creator<ProductTabEntity> CREATOR = new Creator<ProductTabEntity>() {
        @Override
        public ProductTabEntity createFromParcel(Parcel source) {
            return new ProductTabEntity(source);
        }

        @Override
        public ProductTabEntity[] newArray(int size) {
            return new ProductTabEntity[size];
        }
    };
}
