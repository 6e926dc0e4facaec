/*
 * Holds one course as the video screens use it and moves it between screens as a Parcel. Its
 * fields are written and read back in one fixed order, so a new field must go in at the same place
 * in writeToParcel and in the Parcel constructor. The full-screen list changes only the bookmark
 * flag, favourite count and comment count through the setters, and those changes travel back to
 * the caller inside the returned list.
 */
package com.brilafen.student.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A course as the video lists show it: demo video and image with their size, cost, tags, counts of
 * comments and favourites. Parcelable because screens pass it in Intents and ExtraEntity carries a
 * list of them; shown in the search results as item type TYPE_LIVE.
 */
public class VideoEntity implements Parcelable, MultiItemEntity {

    // same value as SearchResultAdapter2.TYPE_LIVE
    public static final int TYPE_LIVE = 2;

    /**
     * Course id sent with the favourite, comment, share and outline requests.
     */
    private int category_id;
    private String name;
    private String desc;
    /**
     * Video URL; the player first tries it as HLS and falls back to a plain file source, and a
     * null value becomes an empty Uri.
     */
    private String demo;
    /**
     * Also used as the share image when the share info has no cover.
     */
    private String demo_img;
    /**
     * Together with demo_h this chooses the resize mode: a portrait video (demo_h > demo_w) on a
     * tall screen keeps its height fixed.
     */
    private int demo_w;
    private int demo_h;
    private int cost;
    private List<String> tag;
    private int is_ad;
    /**
     * 1 means bookmarked; any other value makes the collect button add a bookmark instead of
     * removing one.
     */
    private int is_bookmark;
    private int total_favs;
    private int comment_count;
    private String xiao_qu_text;
    private String xp_text;

    public VideoEntity() {
    }

    public int getCategory_id() {
        return category_id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getDemo() {
        return demo;
    }

    public String getDemo_img() {
        return demo_img;
    }

    public int getDemo_w() {
        return demo_w;
    }

    public int getDemo_h() {
        return demo_h;
    }

    public int getCost() {
        return cost;
    }

    public List<String> getTag() {
        return tag;
    }

    public int getIs_ad() {
        return is_ad;
    }

    public int getIs_bookmark() {
        return is_bookmark;
    }

    public void setIs_bookmark(int is_bookmark) {
        this.is_bookmark = is_bookmark;
    }

    public int getTotal_favs() {
        return total_favs;
    }

    public void setTotal_favs(int total_favs) {
        this.total_favs = total_favs;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public String getXiao_qu_text() {
        return xiao_qu_text;
    }

    public String getXp_text() {
        return xp_text;
    }

    @Override
    public int getItemType() {
        // Every VideoEntity reports the same type, so the multi-type adapter uses one layout for
        // all of them.
        return TYPE_LIVE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeInt(this.category_id);
        dest.writeString(this.name);
        dest.writeString(this.desc);
        dest.writeString(this.demo);
        dest.writeString(this.demo_img);
        dest.writeInt(this.demo_w);
        dest.writeInt(this.demo_h);
        dest.writeInt(this.cost);
        // A null tag list is written as a marker and comes back as null from
        // createStringArrayList, not as an empty list.
        dest.writeStringList(this.tag);
        dest.writeInt(this.is_ad);
        dest.writeInt(this.is_bookmark);
        dest.writeInt(this.total_favs);
        dest.writeInt(this.comment_count);
        dest.writeString(this.xiao_qu_text);
        dest.writeString(this.xp_text);
    }

    protected VideoEntity(Parcel in) {
        this.category_id = in.readInt();
        this.name = in.readString();
        this.desc = in.readString();
        this.demo = in.readString();
        this.demo_img = in.readString();
        this.demo_w = in.readInt();
        this.demo_h = in.readInt();
        this.cost = in.readInt();
        this.tag = in.createStringArrayList();
        this.is_ad = in.readInt();
        this.is_bookmark = in.readInt();
        this.total_favs = in.readInt();
        this.comment_count = in.readInt();
        this.xiao_qu_text = in.readString();
        this.xp_text = in.readString();
    }

    public static final Creator<VideoEntity> CREATOR = new Creator<VideoEntity>() {
        @Override
        public VideoEntity createFromParcel(Parcel source) {
            return new VideoEntity(source);
        }

        @Override
        public VideoEntity[] newArray(int size) {
            return new VideoEntity[size];
        }
    };
}
