package com.brilafen.student.room.entity;

/**
 * What is needed to ask the other device to leave the room: the signalling login (app_id,
 * userid, rtm_token), the channel, the peer to message and the message text.
 */
public class QuitEntity {
    private String app_id;
    /**
     * userid is an int, while dist_userid is text.
     */
    private int userid;
    private String rtm_token;
    private String channel_name;
    /**
     * The peer the message goes to, not this device.
     */
    private String dist_userid;
    private String message;

    public String getApp_id() {
        return app_id;
    }

    public int getUserid() {
        return userid;
    }

    public String getRtm_token() {
        return rtm_token;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public String getDist_userid() {
        return dist_userid;
    }

    public String getMessage() {
        return message;
    }
}
