package com.brilafen.student.open.entity;

/**
 * Address of an open class's recorded video, as /v1 history video returns it.
 */
public class HistoryVideoUrlEntity {
    /**
     * There is no setter or constructor, so this stays null unless parsing fills it.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
