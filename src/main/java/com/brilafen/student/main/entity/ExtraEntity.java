/*
 * Packages a list of VideoEntity items together with the context they were opened in (origin page,
 * current play position, list page, tab, search keyword, owner id and level) into one Android
 * Parcelable object. writeToParcel writes the fields in a fixed order and the Parcel constructor
 * reads them back in that same order. That order is list, keyword, fromPage, curPlayPosition,
 * curListPage, owner_id, level, tab, which differs from the declaration order. CREATOR rebuilds
 * instances through the Parcel constructor.
 */
package com.brilafen.student.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ExtraEntity implements Parcelable {
    //课程列表
    private List<VideoEntity> videoEntities;
    private int fromPage;
    //当前播放的位置
    private int curPlayPosition;
    //当前视频所属列表的页面位置
    private int curListPage;
    //tab数据实体
    private TabEntity mTabEntity;
    //搜索关键字
    private String keyword;
    private int owner_id;
    private String level;

    /**
     * Stores each argument as given; the list reference is kept, so later changes made through the
     * caller's list are seen here.
     */
    public ExtraEntity(List<VideoEntity> videoEntities, int fromPage, int curPlayPosition, int curListPage, TabEntity mTabEntity, String keyword, int owner_id, String level) {
        this.videoEntities = videoEntities;
        this.fromPage = fromPage;
        this.curPlayPosition = curPlayPosition;
        this.curListPage = curListPage;
        this.mTabEntity = mTabEntity;
        this.keyword = keyword;
        this.owner_id = owner_id;
        this.level = level;
    }

    public List<VideoEntity> getVideoEntities() {
        return videoEntities;
    }

    public void setVideoEntities(List<VideoEntity> videoEntities) {
        this.videoEntities = videoEntities;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(int owner_id) {
        this.owner_id = owner_id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getFromPage() {
        return fromPage;
    }

    public void setFromPage(int fromPage) {
        this.fromPage = fromPage;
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

    public TabEntity getmTabEntity() {
        return mTabEntity;
    }

    public void setmTabEntity(TabEntity mTabEntity) {
        this.mTabEntity = mTabEntity;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes first; a null list is written as a marker and createTypedArrayList turns
        // it back into null.
        dest.writeTypedList(this.videoEntities);
        dest.writeString(this.keyword);
        dest.writeInt(this.fromPage);
        dest.writeInt(this.curPlayPosition);
        dest.writeInt(this.curListPage);
        dest.writeInt(this.owner_id);
        dest.writeString(this.level);
        // Written last with the caller's flags; writeParcelable also records the class name so the
        // reader can recreate the right type.
        dest.writeParcelable(this.mTabEntity, flags);
    }

    /**
     * Leaves every field at its default: a null list, null strings and tab, and zero ints.
     */
    public ExtraEntity() {
    }

    protected ExtraEntity(Parcel in) {
        // Each read must match the write at the same position; moving one read shifts every value
        // after it. The list is rebuilt as an ArrayList through VideoEntity.CREATOR.
        this.videoEntities = in.createTypedArrayList(VideoEntity.CREATOR);
        this.keyword = in.readString();
        this.fromPage = in.readInt();
        this.curPlayPosition = in.readInt();
        this.curListPage = in.readInt();
        this.owner_id = in.readInt();
        this.level = in.readString();
        // The TabEntity class loader lets readParcelable find the class named in the parcel.
        this.mTabEntity = in.readParcelable(TabEntity.class.getClassLoader());
    }

    /**
     * Android looks up this static field to turn a Parcel back into an ExtraEntity or to size an
     * array of them.
     */
    public static final Creator<ExtraEntity> CREATOR = new Creator<ExtraEntity>() {
        @Override
        public ExtraEntity createFromParcel(Parcel source) {
            return new ExtraEntity(source);
        }

        @Override
        public ExtraEntity[] newArray(int size) {
            return new ExtraEntity[size];
        }
    };
}
