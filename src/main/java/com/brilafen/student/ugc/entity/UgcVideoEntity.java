/*
 * Holds one feed video and implements Parcelable so the whole object, the local selectFlag
 * included, can be written into a Parcel and rebuilt. Only total_favs, comment_count, fav_status
 * and selectFlag have setters, so those are the values that can change on an existing object; the
 * rest are read-only. writeToParcel and the Parcel constructor keep the same fifteen-field order,
 * and both must change together.
 */
package com.brilafen.student.ugc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user video of the ugc feed: the video (mp4 and hls addresses), its cover and size, its
 * author, and its play, favourite and comment counts; fav_status 1 means favourited by the user.
 * selectFlag is only the product screen's selection mark and comes from no answer.
 */
public class UgcVideoEntity implements Parcelable {
    private int id;
    private int video_id;
    private String title;
    private String cover_img;
    /**
     * image_w and image_h give the cover's size, from which its aspect ratio follows, for example
     * 720 by 1280 is 9:16.
     */
    private int image_w;
    private int image_h;
    private String video;
    private String video_hls;
    private String user_name;
    private String user_avatar;
    private int play_count;
    private int total_favs;
    private int comment_count;
    private int fav_status;
    private boolean selectFlag;

    public int getId() {
        return id;
    }

    public int getVideo_id() {
        return video_id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover_img() {
        return cover_img;
    }

    public int getImage_w() {
        return image_w;
    }

    public int getImage_h() {
        return image_h;
    }

    public String getVideo() {
        return video;
    }

    public String getVideo_hls() {
        return video_hls;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public int getPlay_count() {
        return play_count;
    }

    public int getTotal_favs() {
        return total_favs;
    }

    /**
     * Setting the count leaves fav_status untouched; the two are updated separately.
     */
    public void setTotal_favs(int total_favs) {
        this.total_favs = total_favs;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public int getFav_status() {
        return fav_status;
    }

    /**
     * Any value other than 1 counts as not favourited.
     */
    public void setFav_status(int fav_status) {
        this.fav_status = fav_status;
    }

    public boolean isSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in declaration order; strings go through writeString, so null text
        // survives the round trip.
        dest.writeInt(this.id);
        dest.writeInt(this.video_id);
        dest.writeString(this.title);
        dest.writeString(this.cover_img);
        dest.writeInt(this.image_w);
        dest.writeInt(this.image_h);
        dest.writeString(this.video);
        dest.writeString(this.video_hls);
        dest.writeString(this.user_name);
        dest.writeString(this.user_avatar);
        dest.writeInt(this.play_count);
        dest.writeInt(this.total_favs);
        dest.writeInt(this.comment_count);
        dest.writeInt(this.fav_status);
        // selectFlag travels as a single byte, 1 for true and 0 for false, which the constructor
        // reads back last.
        dest.writeByte(this.selectFlag ? (byte) 1 : (byte) 0);
    }

    public UgcVideoEntity() {
    }

    /**
     * Reads in the same order as writeToParcel; a field added on one side only would shift every
     * later value.
     */
    protected UgcVideoEntity(Parcel in) {
        this.id = in.readInt();
        this.video_id = in.readInt();
        this.title = in.readString();
        this.cover_img = in.readString();
        this.image_w = in.readInt();
        this.image_h = in.readInt();
        this.video = in.readString();
        this.video_hls = in.readString();
        this.user_name = in.readString();
        this.user_avatar = in.readString();
        this.play_count = in.readInt();
        this.total_favs = in.readInt();
        this.comment_count = in.readInt();
        this.fav_status = in.readInt();
        // Any non-zero byte reads as true, so the 1 written for a selected video comes back as
        // true.
        this.selectFlag = in.readByte() != 0;
    }

    /**
     * Android finds CREATOR by this field name and uses it to rebuild videos and arrays of them
     * from a Parcel.
     */
    public static final Creator<UgcVideoEntity> CREATOR = new Creator<UgcVideoEntity>() {
        @Override
        public UgcVideoEntity createFromParcel(Parcel source) {
            return new UgcVideoEntity(source);
        }

        @Override
        public UgcVideoEntity[] newArray(int size) {
            return new UgcVideoEntity[size];
        }
    };
}
