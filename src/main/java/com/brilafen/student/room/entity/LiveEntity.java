/*
 * Carries the live-session credentials as a Parcelable, so they can travel in intents or nested
 * inside RoomParamEntity. These are the rtc user id, app id, channel name and token, plus the rtm
 * signal token and rtm token. writeToParcel and the Parcel constructor share one fixed field
 * order.
 */
package com.brilafen.student.room.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 直播能力的实体类
 */
public class LiveEntity implements Parcelable {

    //rtc的用户id
    private int user_id;
    //rtc的appid
    private String app_id;
    //rtc的room name
    private String channel_name;
    //rtc的token
    private String live_token;

    //rtm的signal_token
    private String signal_token;

    //rtm的token
    private String rtm_token;

    public String getRtm_token() {
        return rtm_token;
    }

    public void setRtm_token(String rtm_token) {
        this.rtm_token = rtm_token;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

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

    public String getLive_token() {
        return live_token;
    }

    public void setLive_token(String live_token) {
        this.live_token = live_token;
    }

    public String getSignal_token() {
        return signal_token;
    }

    public void setSignal_token(String signal_token) {
        this.signal_token = signal_token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the parcel layout: user_id as an int first, then the five strings.
     * The Parcel constructor reads them back in exactly this order, so a new field must be
     * appended to both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.user_id);
        dest.writeString(this.app_id);
        dest.writeString(this.channel_name);
        dest.writeString(this.live_token);
        dest.writeString(this.signal_token);
        dest.writeString(this.rtm_token);
    }

    /**
     * Leaves every field at 0 or null for the setters to fill.
     */
    public LiveEntity() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them. Reading out of order would assign each
     * string to the wrong field.
     */
    protected LiveEntity(Parcel in) {
        this.user_id = in.readInt();
        this.app_id = in.readString();
        this.channel_name = in.readString();
        this.live_token = in.readString();
        this.signal_token = in.readString();
        this.rtm_token = in.readString();
    }

    /**
     * The static creator that the Parcelable contract requires. readParcelable in RoomParamEntity
     * looks it up to rebuild a LiveEntity.
     */
    public static final Parcelable.Creator<LiveEntity> CREATOR = new Parcelable.Creator<LiveEntity>() {
        @Override
        public LiveEntity createFromParcel(Parcel source) {
            return new LiveEntity(source);
        }

        @Override
        public LiveEntity[] newArray(int size) {
            return new LiveEntity[size];
        }
    };
}
