/*
 * Holds one comment under a course video: its id, the author's uid, name and avatar, the text, an
 * int creation time and its replies. It has only getters; the delete path in the comment dialog
 * passes getId() to the presenter's removeComment.
 */
package com.brilafen.student.main.entity;

import java.util.List;

/**
 * One comment under a course video, with its replies.
 */
public class TalkListBean {

    private int id;
    private int uid;
    private String user_name;
    private String user_avatar;
    private String comment;
    private int create_time;
    private List<TalkReturnBean> replies;

    public int getId() {
        return id;
    }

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

    public int getCreate_time() {
        return create_time;
    }

    public List<TalkReturnBean> getReplies() {
        return replies;
    }
}
