/*
 * Carries the parameters fetched by OpenDetailModel.getOpenLiveParams for one live session of an
 * open course, including an app id, a channel name, a token, stream URLs and a start and end time.
 * It is Parcelable so the whole set can be handed on in one piece. writeToParcel and the protected
 * Parcel constructor share one field order, and the nested OpenRoomExtraEntity is parcelled as its
 * own Parcelable object inside it. super_users and live_rtmp_url are written last, after extra.
 */
package com.brilafen.student.open.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OpenLiveEntity implements Parcelable {

    private String app_id;
    private String channel_name;
    private String rtm_token;
    private String live_hls_url;
    private String course_name;
    private int start_time;
    private int end_time;
    /**
     * Parcelled with writeParcelable, so a null value round-trips as null.
     */
    private OpenRoomExtraEntity extra;

    public String getLive_rtmp_url() {
        return live_rtmp_url;
    }

    public void setLive_rtmp_url(String live_rtmp_url) {
        this.live_rtmp_url = live_rtmp_url;
    }

    public List<String> getSuper_users() {
        return super_users;
    }

    public void setSuper_users(List<String> super_users) {
        this.super_users = super_users;
    }

    /**
     * Declared after its accessors, but parcelled at the very end, after super_users, and read
     * back at that same point.
     */
    private String live_rtmp_url;
    private List<String> super_users;

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public String getRtm_token() {
        return rtm_token;
    }

    public void setRtm_token(String rtm_token) {
        this.rtm_token = rtm_token;
    }

    public String getLive_hls_url() {
        return live_hls_url;
    }

    public void setLive_hls_url(String live_hls_url) {
        this.live_hls_url = live_hls_url;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public OpenRoomExtraEntity getExtra() {
        return extra;
    }

    public void setExtra(OpenRoomExtraEntity extra) {
        this.extra = extra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings, then the two ints, then the nested object, then the list, then the RTMP URL;
        // the constructor depends on this exact sequence.
        dest.writeString(this.app_id);
        dest.writeString(this.channel_name);
        dest.writeString(this.rtm_token);
        dest.writeString(this.live_hls_url);
        dest.writeString(this.course_name);
        dest.writeInt(this.start_time);
        dest.writeInt(this.end_time);
        // writeParcelable records the object's class name before its contents, and passes the same
        // flags down to its writeToParcel.
        dest.writeParcelable(this.extra, flags);
        dest.writeStringList(this.super_users);
        dest.writeString(this.live_rtmp_url);
    }

    public OpenLiveEntity() {
    }

    /**
     * Reads each value in the order writeToParcel wrote it; a mismatch would shift every value
     * read after it.
     */
    protected OpenLiveEntity(Parcel in) {
        this.app_id = in.readString();
        this.channel_name = in.readString();
        this.rtm_token = in.readString();
        this.live_hls_url = in.readString();
        this.course_name = in.readString();
        this.start_time = in.readInt();
        this.end_time = in.readInt();
        // The class loader is needed so Parcel can resolve the recorded class name and find
        // OpenRoomExtraEntity's CREATOR.
        this.extra = in.readParcelable(OpenRoomExtraEntity.class.getClassLoader());
        // Returns null when a null list was written.
        this.super_users = in.createStringArrayList();
        this.live_rtmp_url = in.readString();
    }

    public static final Creator<OpenLiveEntity> CREATOR = new Creator<OpenLiveEntity>() {
        @Override
        public OpenLiveEntity createFromParcel(Parcel source) {
            return new OpenLiveEntity(source);
        }

        @Override
        public OpenLiveEntity[] newArray(int size) {
            return new OpenLiveEntity[size];
        }
    };
}
