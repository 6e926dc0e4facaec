/*
 * Holds a video list with the current play position, the current list page and a sort type, and
 * implements Parcelable so the whole state can travel in an Intent or Bundle. writeToParcel and
 * the Parcel constructor must handle the fields in the same order. CREATOR rebuilds instances
 * through that constructor.
 */
package com.brilafen.student.ugc.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UgcInfoEntity implements Parcelable {

    private List<UgcVideoEntity> videoList;
    private int curPlayPosition;
    private int curListPage;
    private int sortType;

    public UgcInfoEntity(List<UgcVideoEntity> videoList, int curPlayPosition, int curListPage, int sortType) {
        this.videoList = videoList;
        this.curPlayPosition = curPlayPosition;
        this.curListPage = curListPage;
        this.sortType = sortType;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    /**
     * Static getter returning the same CREATOR instance as the public field.
     */
    public static Creator<UgcInfoEntity> getCREATOR() {
        return CREATOR;
    }

    public List<UgcVideoEntity> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<UgcVideoEntity> videoList) {
        this.videoList = videoList;
    }

    public int getCurPlayPosition() {
        return curPlayPosition;
    }

    public void setCurPlayPosition(int curPlayPosition) {
        this.curPlayPosition = curPlayPosition;
    }

    public int getCurListPage() {
        return curListPage;
    }

    public void setCurListPage(int curListPage) {
        this.curListPage = curListPage;
    }

    /**
     * No-arg constructor leaves the list null and every int at 0.
     */
    public UgcInfoEntity() {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is list, play position, page, then sort type, and it must match the reads
        // below; writeTypedList writes -1 for a null list.
        dest.writeTypedList(this.videoList);
        dest.writeInt(this.curPlayPosition);
        dest.writeInt(this.curListPage);
        dest.writeInt(this.sortType);
    }

    protected UgcInfoEntity(Parcel in) {
        // createTypedArrayList builds a new ArrayList from UgcVideoEntity.CREATOR, or returns null
        // when -1 was written, so a null list survives the round trip.
        this.videoList = in.createTypedArrayList(UgcVideoEntity.CREATOR);
        this.curPlayPosition = in.readInt();
        this.curListPage = in.readInt();
        this.sortType = in.readInt();
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the protected Parcel constructor, and
     * newArray sizes a plain array.
     */
    public static final Creator<UgcInfoEntity> CREATOR = new Creator<UgcInfoEntity>() {
        @Override
        public UgcInfoEntity createFromParcel(Parcel source) {
            return new UgcInfoEntity(source);
        }

        @Override
        public UgcInfoEntity[] newArray(int size) {
            return new UgcInfoEntity[size];
        }
    };
}
