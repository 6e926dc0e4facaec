/*
 * Pairs a course id with a class-type string and makes the pair Parcelable. writeToParcel writes
 * the int and then the String, and the protected Parcel constructor, reached through CREATOR,
 * reads them back in that order.
 */
package com.brilafen.student.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryEntity implements Parcelable {

    private int course_id;
    private String class_type;

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public String getClass_type() {
        return class_type;
    }

    public void setClass_type(String class_type) {
        this.class_type = class_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int must come before the String both here and in the reading constructor. A
        // class_type left null is written and read back as null.
        dest.writeInt(this.course_id);
        dest.writeString(this.class_type);
    }

    public CategoryEntity() {
    }

    protected CategoryEntity(Parcel in) {
        this.course_id = in.readInt();
        this.class_type = in.readString();
    }

    public static final Creator<CategoryEntity> CREATOR = new Creator<CategoryEntity>() {
        @Override
        public CategoryEntity createFromParcel(Parcel source) {
            return new CategoryEntity(source);
        }

        @Override
        public CategoryEntity[] newArray(int size) {
            return new CategoryEntity[size];
        }
    };
}
