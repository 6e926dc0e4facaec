/*
 * Holds a banner image string and a valid flag, with getters and setters.
 */
package com.brilafen.student.main.entity;

/**
 * 验证返回的数据
 */
public class ValidationEntity {
    private String banner_img;
    /**
     * Package-private, so classes in this package can read or write it directly as well as through
     * the accessors; it defaults to false.
     */
    boolean valid;

    public String getBanner_img() {
        return banner_img;
    }

    public void setBanner_img(String banner_img) {
        this.banner_img = banner_img;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
