package com.brilafen.student.profile.entity;

/**
 * Mini-program share parameters of the free-beans page (GET /v1/student/given-coins/share-info,
 * also inside RespGivenCoinEntity): not the web share of collection.entity.ShareEntity, which
 * carries a page address instead of a mini-program app id and path.
 */
public class ShareEntity {

    private String title;
    /**
     * appid and path open the mini-program; title and share_image form the share card.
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
