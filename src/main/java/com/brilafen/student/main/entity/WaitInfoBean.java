package com.brilafen.student.main.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A dance waiting to be filmed (待拍舞蹈) that students can like; star is the like count and
 * is_star 1 means the user liked it. Shown in the search results as item type TYPE_WAIT.
 */
public class WaitInfoBean implements MultiItemEntity {

    // same value as SearchResultAdapter2.TYPE_WAIT
    public static final int TYPE_WAIT = 1;

    /**
     * Id of the waiting dance. It is a separate field from a course's category_id.
     */
    private int waiting_category_id;
    private String name;
    private int star;
    private int is_star;

    public int getWaiting_category_id() {
        return waiting_category_id;
    }

    public String getName() {
        return name;
    }

    public int getStar() {
        return star;
    }

    /**
     * Lets the list show a like without a reload. Set it together with setIs_star so the count
     * matches the flag.
     */
    public void setStar(int star) {
        this.star = star;
    }

    public int getIs_star() {
        return is_star;
    }

    public void setIs_star(int is_star) {
        this.is_star = is_star;
    }

    @Override
    public int getItemType() {
        // Always TYPE_WAIT, so the search adapter picks the waiting-dance layout for every
        // instance.
        return TYPE_WAIT;
    }
}
