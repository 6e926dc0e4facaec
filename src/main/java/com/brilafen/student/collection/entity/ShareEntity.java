package com.brilafen.student.collection.entity;

/**
 * Web share parameters of a course (GET /v1/op/course_share/params): the page address, title,
 * description and cover image put into a WeChat web share.
 */
public class ShareEntity {

    /**
     * Field names follow the response keys, so renaming one leaves it unset when parsed.
     */
    private String share_url;
    private String title;
    private String desc;
    private String cover_image;

    public String getShare_url() {
        return share_url;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getCover_image() {
        return cover_image;
    }
}
