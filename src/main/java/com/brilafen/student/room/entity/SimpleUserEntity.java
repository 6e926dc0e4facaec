/*
 * Holds one room member as parsed fields and is Parcelable so it can be handed between screens.
 * The write side and the read side must process id, name, avatar and grade in exactly that order
 * and with matching types (int, string, string, int), or every later field is read wrongly.
 */
package com.brilafen.student.room.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A teacher or classmate of the class room: id (the video uid), name, avatar and grade.
 */
public class SimpleUserEntity implements Parcelable {
    private int id;
    private String name;
    private String avatar;
    private int grade;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGrade() {
        return grade;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        // writeString accepts null and readString returns null again, so a missing name or avatar
        // survives the round trip.
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeInt(this.grade);
    }

    /**
     * Leaves id and grade at 0 and the texts null until something fills them.
     */
    public SimpleUserEntity() {
    }

    protected SimpleUserEntity(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.avatar = in.readString();
        this.grade = in.readInt();
    }

    /**
     * Rebuilds each instance through the protected Parcel constructor, so that constructor's read
     * order is the one that counts.
     */
    public static final Creator<SimpleUserEntity> CREATOR = new Creator<SimpleUserEntity>() {
        @Override
        public SimpleUserEntity createFromParcel(Parcel source) {
            return new SimpleUserEntity(source);
        }

        @Override
        public SimpleUserEntity[] newArray(int size) {
            return new SimpleUserEntity[size];
        }
    };
}
