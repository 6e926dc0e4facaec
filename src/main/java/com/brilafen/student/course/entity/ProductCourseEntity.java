/*
 * Carries one product course id and implements Android's Parcelable contract for it. Only id
 * crosses the parcel, written as a single int and read back the same way.
 */
package com.brilafen.student.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * discription：产品课程实体类
 */
public class ProductCourseEntity implements Parcelable {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read exactly this one int, or the restored object gets the
        // wrong id.
        dest.writeInt(this.id);
    }

    public ProductCourseEntity() {
    }

    protected ProductCourseEntity(Parcel in) {
        this.id = in.readInt();
    }

    public static final Creator<ProductCourseEntity> CREATOR = new Creator<ProductCourseEntity>() {
        @Override
        public ProductCourseEntity createFromParcel(Parcel source) {
            return new ProductCourseEntity(source);
        }

        @Override
        public ProductCourseEntity[] newArray(int size) {
            return new ProductCourseEntity[size];
        }
    };
}
