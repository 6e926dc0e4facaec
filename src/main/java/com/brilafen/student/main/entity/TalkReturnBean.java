package com.brilafen.student.main.entity;

/**
 * One reply under a comment; uid 0 marks a reply from the school rather than a user.
 */
public class TalkReturnBean {

    /**
     * Check for 0 before using user_name or user_avatar, since 0 marks a reply from the school.
     */
    private int uid;
    private String user_name;
    private String user_avatar;
    private String comment;

    public int getUid() {
        return uid;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getComment() {
        return comment;
    }
}
