package com.brilafen.student.room.entity;

/**
 * Answer of the room link request (getWebUrl): the web page address where a computer enters the
 * class.
 */
public class UrlEntity {
    /**
     * No setter; it is null until parsed.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
