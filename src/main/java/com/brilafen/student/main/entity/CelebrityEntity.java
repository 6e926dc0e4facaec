/*
 * Parcelable holder for a profile: a uid, a name, an avatar, the last course name, an intro text,
 * a total course count and a nested CelebrityInfoEntity. Being Parcelable lets it travel in an
 * Intent or Bundle. writeToParcel and the Parcel constructor must handle the fields in the same
 * order and with the same types. A change to one side without the other misreads every later
 * field.
 */
package com.brilafen.student.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CelebrityEntity implements Parcelable {
    private int uid;
    private String name;
    private String avatar;
    private String last_course_name;
    private String introduce;
    private int total_course_count;
    private CelebrityInfoEntity third_part_account;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLast_course_name() {
        return last_course_name;
    }

    public void setLast_course_name(String last_course_name) {
        this.last_course_name = last_course_name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getTotal_course_count() {
        return total_course_count;
    }

    public void setTotal_course_count(int total_course_count) {
        this.total_course_count = total_course_count;
    }

    public CelebrityInfoEntity getThird_part_account() {
        return third_part_account;
    }

    public void setThird_part_account(CelebrityInfoEntity third_part_account) {
        this.third_part_account = third_part_account;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is int, four strings, int, then the nested account, matching the read order
        // in the Parcel constructor exactly.
        dest.writeInt(this.uid);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeString(this.last_course_name);
        dest.writeString(this.introduce);
        dest.writeInt(this.total_course_count);
        // writeParcelable records the nested object's class name before its data, which lets the
        // reader find the right CREATOR and allows a null account to round-trip.
        dest.writeParcelable(this.third_part_account, flags);
    }

    /**
     * No-arg constructor for creating an empty instance that is then filled through setters.
     */
    public CelebrityEntity() {
    }

    protected CelebrityEntity(Parcel in) {
        this.uid = in.readInt();
        this.name = in.readString();
        this.avatar = in.readString();
        this.last_course_name = in.readString();
        this.introduce = in.readString();
        this.total_course_count = in.readInt();
        // The class loader passed here lets readParcelable resolve CelebrityInfoEntity's CREATOR.
        this.third_part_account = in.readParcelable(CelebrityInfoEntity.class.getClassLoader());
    }

    /**
     * Static CREATOR that Android uses to rebuild instances and arrays of this type from a Parcel.
     */
    public static final Parcelable.Creator<CelebrityEntity> CREATOR = new Parcelable.Creator<CelebrityEntity>() {
        @Override
        public CelebrityEntity createFromParcel(Parcel source) {
            return new CelebrityEntity(source);
        }

        @Override
        public CelebrityEntity[] newArray(int size) {
            return new CelebrityEntity[size];
        }
    };
}
