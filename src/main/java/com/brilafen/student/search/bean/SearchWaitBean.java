package com.brilafen.student.search.bean;

import com.brilafen.student.main.entity.WaitInfoBean;

import java.util.List;

/**
 * One page of waiting dances found by a search.
 */
public class SearchWaitBean {
    private List<WaitInfoBean> data;

    /**
     * There is no setter, so this stays null unless filled from an answer. Check before looping
     * over the page.
     */
    public List<WaitInfoBean> getData() {
        return data;
    }
}
