/*
 * Holds a rules string and an img string and implements Parcelable so they can pass through an
 * Android Parcel, writing and reading the two fields in the same order.
 */
package com.brilafen.student.profile.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RulesEntity implements Parcelable {
    private String rules;
    private String img;

    public String getRules() {
        return rules;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // rules must be written before img because the Parcel constructor reads them back in
        // exactly this order; Parcel accepts and returns null strings here.
        dest.writeString(this.rules);
        dest.writeString(this.img);
    }

    public RulesEntity() {
    }

    protected RulesEntity(Parcel in) {
        this.rules = in.readString();
        this.img = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances; newArray only allocates an empty
     * array of the requested size.
     */
    public static final Creator<RulesEntity> CREATOR = new Creator<RulesEntity>() {
        @Override
        public RulesEntity createFromParcel(Parcel source) {
            return new RulesEntity(source);
        }

        @Override
        public RulesEntity[] newArray(int size) {
            return new RulesEntity[size];
        }
    };

}
