package com.brilafen.student.profile.entity;

/**
 * Answer of the install guide and study report requests: the address of the page to show.
 */
public class GuideEntity {
    /**
     * May be null or empty; ScreenGuideActivity then loads nothing.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
