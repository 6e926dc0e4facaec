/*
 * Response holder that pairs an integer id with a ShareEntity, exposed through getters and
 * setters.
 */
package com.brilafen.student.profile.entity;

/**
 * 免费获得书豆 的响应实体类
 */
public class RespGivenCoinEntity {

    private int id;//免费书豆页面的id
    /**
     * Null until setShare_info is called.
     */
    private ShareEntity share_info;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ShareEntity getShare_info() {
        return share_info;
    }

    public void setShare_info(ShareEntity share_info) {
        this.share_info = share_info;
    }
}
