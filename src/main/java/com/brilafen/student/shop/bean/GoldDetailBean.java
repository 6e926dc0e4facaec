package com.brilafen.student.shop.bean;

/**
 * One entry of the gold coin history; cost is the signed amount as text, time is in Unix seconds,
 * type 1 is highlighted.
 */
public class GoldDetailBean {
    private String title;
    private String cost;
    private int type;
    /**
     * These are seconds, not milliseconds. Multiply by 1000L, as CalendarUtil.format does, before
     * building a Date.
     */
    private int time;

    public String getTitle() {
        return title;
    }

    public String getCost() {
        return cost;
    }

    public int getType() {
        return type;
    }

    public int getTime() {
        return time;
    }
}
