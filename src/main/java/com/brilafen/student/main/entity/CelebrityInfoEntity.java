package com.brilafen.student.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for an external account with a platform name, an id and a platform icon
 * string. It is nested inside CelebrityEntity and written into that object's parcel. writeToParcel
 * and the Parcel constructor both handle the three strings in the same order, and that order must
 * stay in step or the values get swapped on unparcelling.
 */
public class CelebrityInfoEntity implements Parcelable {
    private String platform;
    private String id;
    private String platform_icon;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlatform_icon() {
        return platform_icon;
    }

    public void setPlatform_icon(String platform_icon) {
        this.platform_icon = platform_icon;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go out in the order platform, id, platform_icon, which is the order the Parcel
        // constructor reads them back.
        dest.writeString(this.platform);
        dest.writeString(this.id);
        dest.writeString(this.platform_icon);
    }

    public CelebrityInfoEntity() {
    }

    /**
     * Used by CREATOR to restore an instance; it reads the same three strings in the order
     * writeToParcel wrote them.
     */
    protected CelebrityInfoEntity(Parcel in) {
        this.platform = in.readString();
        this.id = in.readString();
        this.platform_icon = in.readString();
    }

    /**
     * Required static CREATOR, used when CelebrityEntity reads this object back through
     * readParcelable.
     */
    public static final Parcelable.Creator<CelebrityInfoEntity> CREATOR =
            new Parcelable.Creator<CelebrityInfoEntity>() {
                @Override
                public CelebrityInfoEntity createFromParcel(Parcel source) {
                    return new CelebrityInfoEntity(source);
                }

                @Override
                public CelebrityInfoEntity[] newArray(int size) {
                    return new CelebrityInfoEntity[size];
                }
            };
}
