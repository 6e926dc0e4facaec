/*
 * Plain holder for a demo string and a reason_list of FeelListBean items, with getters and setters
 * and no other logic.
 */
package com.brilafen.student.main.entity;

import java.util.List;

public class FeelInfoBean {

    private String demo;
    private List<FeelListBean> reason_list;


    public String getDemo() {
        return demo;
    }

    public void setDemo(String demo) {
        this.demo = demo;
    }

    public List<FeelListBean> getReason_list() {
        return reason_list;
    }

    public void setReason_list(List<FeelListBean> reason_list) {
        this.reason_list = reason_list;
    }
}
