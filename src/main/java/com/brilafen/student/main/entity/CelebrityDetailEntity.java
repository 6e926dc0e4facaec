/*
 * Plain data holder for a detail page. It carries a category id, a name, demo text and an image
 * with integer height and width, a description, planned hours, an int bookmark flag, a list of
 * tags, a comment count and a cost. It has only getters and setters, no logic, and every int field
 * reads 0 until it is set.
 */
package com.brilafen.student.main.entity;

import java.util.List;

public class CelebrityDetailEntity {
    private int category_id;
    private String name;
    private String demo;
    private String desc;
    private int plan_hours;
    private String demo_img;
    /**
     * Kept as a separate int pair, demo_h and demo_w, rather than a ratio; a reader computing an
     * aspect ratio from them must guard against a width of 0.
     */
    private int demo_h;
    private int demo_w;
    /**
     * Int flag rather than boolean, so callers compare it to a number.
     */
    private int is_bookmark;
    /**
     * May be null when never set, since no default list is created.
     */
    private List<String> tag;
    private int comment_count;
    private int cost;

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDemo() {
        return demo;
    }

    public void setDemo(String demo) {
        this.demo = demo;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getPlan_hours() {
        return plan_hours;
    }

    public void setPlan_hours(int plan_hours) {
        this.plan_hours = plan_hours;
    }

    public String getDemo_img() {
        return demo_img;
    }

    public void setDemo_img(String demo_img) {
        this.demo_img = demo_img;
    }

    public int getDemo_h() {
        return demo_h;
    }

    public void setDemo_h(int demo_h) {
        this.demo_h = demo_h;
    }

    public int getDemo_w() {
        return demo_w;
    }

    public void setDemo_w(int demo_w) {
        this.demo_w = demo_w;
    }

    public int getIs_bookmark() {
        return is_bookmark;
    }

    public void setIs_bookmark(int is_bookmark) {
        this.is_bookmark = is_bookmark;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }
}
