package com.brilafen.student.search.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Section title over the online courses of a search result. kind is the item
 * type of the rows it heads (SearchResultAdapter2.TYPE_LIVE); the title row itself is always TYPE_TITLE.
 */
public class SearchTitleLiveBean implements MultiItemEntity {
    private String title;
    private int kind;

    public SearchTitleLiveBean(String title, int kind) {
        this.title = title;
        this.kind = kind;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Answers the title type rather than kind, so every section header, live or wait, binds to the
     * same title layout in the adapter.
     */
    @Override
    public int getItemType() {
        return 0; // SearchResultAdapter2.TYPE_TITLE
    }
}
