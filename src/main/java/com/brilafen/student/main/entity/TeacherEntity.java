/*
 * Holds a teacher's profile data: uid, avatar, name, university, seniority, total teaching hours,
 * score and self introduction. It implements Parcelable so instances can move between Android
 * components. writeToParcel writes the eight fields in a fixed order. The Parcel constructor reads
 * them back in that same order, and CREATOR calls that constructor.
 */
package com.brilafen.student.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The only declared constructor takes a Parcel, so Java adds no no-arg constructor. Code outside
 * this package and its subclasses gets instances only through CREATOR.
 */
public class TeacherEntity implements Parcelable {

    private int uid;
    private String avatar;
    private String name;
    private String university;
    private int seniority;
    private int total_teach_hours;
    /**
     * A float, so it is written and read with writeFloat and readFloat, not as an int.
     */
    private float score;
    private String self_introduction;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUniversity() {
        return university;
    }

    public void setUniversity(String university) {
        this.university = university;
    }

    public int getSeniority() {
        return seniority;
    }

    public void setSeniority(int seniority) {
        this.seniority = seniority;
    }

    public int getTotal_teach_hours() {
        return total_teach_hours;
    }

    public void setTotal_teach_hours(int total_teach_hours) {
        this.total_teach_hours = total_teach_hours;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getSelf_introduction() {
        return self_introduction;
    }

    public void setSelf_introduction(String self_introduction) {
        this.self_introduction = self_introduction;
    }

    /**
     * 以下内容为实现Parcelable接口所写。
     *
     * Parcelable是Android中独有的一种序列化和反序列化的序列化机制，性能高于Serializable接口。
     *
     */

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is uid, avatar, name, university, seniority, total_teach_hours, score,
        // self_introduction; the constructor below must read in exactly this order.
        dest.writeInt(this.uid);
        dest.writeString(this.avatar);
        dest.writeString(this.name);
        dest.writeString(this.university);
        dest.writeInt(this.seniority);
        dest.writeInt(this.total_teach_hours);
        dest.writeFloat(this.score);
        dest.writeString(this.self_introduction);
    }

    /**
     * Reading a field out of order would put, for example, the avatar string into name and shift
     * every later value.
     */
    protected TeacherEntity(Parcel in) {
        this.uid = in.readInt();
        this.avatar = in.readString();
        this.name = in.readString();
        this.university = in.readString();
        this.seniority = in.readInt();
        this.total_teach_hours = in.readInt();
        this.score = in.readFloat();
        this.self_introduction = in.readString();
    }

    /**
     * Android uses this static field to rebuild TeacherEntity objects from a Parcel and to
     * allocate arrays of them.
     */
    public static final Creator<TeacherEntity> CREATOR = new Creator<TeacherEntity>() {
        @Override
        public TeacherEntity createFromParcel(Parcel source) {
            return new TeacherEntity(source);
        }

        @Override
        public TeacherEntity[] newArray(int size) {
            return new TeacherEntity[size];
        }
    };


}
