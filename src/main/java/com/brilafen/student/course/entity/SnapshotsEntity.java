package com.brilafen.student.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One snapshot image of a lesson record; its type tells the kinds apart (type 2 is counted as an
 * image the user uploaded). Parcelable because it travels inside CourseRecordEntity.
 */
public class SnapshotsEntity implements Parcelable {

    private String url;
    private int type;

    public SnapshotsEntity() {
    }

    /**
     * Builds a local entry from a URL alone. type stays 0, so the entry is never counted as an
     * uploaded (type 2) image.
     */
    public SnapshotsEntity(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeInt(this.type);
    }

    /**
     * Reads url, then type, in the order writeToParcel writes them. CourseRecordEntity rebuilds
     * its snapshot list through this.
     */
    protected SnapshotsEntity(Parcel in) {
        this.url = in.readString();
        this.type = in.readInt();
    }

    public static final Creator<SnapshotsEntity> CREATOR = new Creator<SnapshotsEntity>() {
        @Override
        public SnapshotsEntity createFromParcel(Parcel source) {
            return new SnapshotsEntity(source);
        }

        @Override
        public SnapshotsEntity[] newArray(int size) {
            return new SnapshotsEntity[size];
        }
    };
}
