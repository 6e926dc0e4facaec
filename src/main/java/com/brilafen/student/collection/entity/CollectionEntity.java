/*
 * Carries one favourite course from the favourites list into the course detail screen. It is a
 * Parcelable so it can travel as an Intent extra. Only course_id has a setter and a one-argument
 * constructor. The other fields are assigned only by the Parcel constructor in this class.
 */
package com.brilafen.student.collection.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A favourite course. Handed to CollectionDetailActivity as the Parcelable extra
 * "request_params"; screens that only know the course id build one with just course_id set.
 */
public class CollectionEntity implements Parcelable {

    private int course_id;
    private String course_name;
    private String course_desc;
    // 3 = multi course
    private int course_type;
    private String image_url;
    private int image_w;
    private int image_h;

    public CollectionEntity() {
    }

    /**
     * Leaves every other field at null or 0, so course_type reads 0 on an entity built this way.
     */
    public CollectionEntity(int course_id) {
        this.course_id = course_id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getCourse_desc() {
        return course_desc;
    }

    public int getCourse_type() {
        return course_type;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getImage_w() {
        return image_w;
    }

    public int getImage_h() {
        return image_h;
    }

    /**
     * Returns 0 because the parcel holds only ints and strings, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeInt(this.course_id);
        dest.writeString(this.course_name);
        dest.writeString(this.course_desc);
        dest.writeInt(this.course_type);
        dest.writeString(this.image_url);
        dest.writeInt(this.image_w);
        dest.writeInt(this.image_h);
    }

    /**
     * Reads fields strictly in writeToParcel's order. A field added to one method must be added at
     * the same position in the other, or every later value is read into the wrong field.
     */
    protected CollectionEntity(Parcel in) {
        this.course_id = in.readInt();
        this.course_name = in.readString();
        this.course_desc = in.readString();
        this.course_type = in.readInt();
        this.image_url = in.readString();
        this.image_w = in.readInt();
        this.image_h = in.readInt();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild the entity from the Intent
     * extra. newArray serves typed arrays of entities.
     */
    public static final Creator<CollectionEntity> CREATOR = new Creator<CollectionEntity>() {
        @Override
        public CollectionEntity createFromParcel(Parcel source) {
            return new CollectionEntity(source);
        }

        @Override
        public CollectionEntity[] newArray(int size) {
            return new CollectionEntity[size];
        }
    };
}
