package com.brilafen.student.main.entity;

/**
 * Mini-program share parameters (app id, page path, title, image) of a series schedule.
 */
public class SharePogramEntity {

    private String title;
    /**
     * The app id and page path together tell the mini-program which page the share opens.
     */
    private String appid;
    private String share_image;
    private String path;

    public String getTitle() {
        return title;
    }

    public String getAppid() {
        return appid;
    }

    public String getShare_image() {
        return share_image;
    }

    public String getPath() {
        return path;
    }
}
