package com.brilafen.student.main.entity;

/**
 * One reason of the class feeling survey with the percentage of students who chose it.
 */
public class FeelListBean {

    private String title;
    /**
     * Whole-number share of students who chose this reason.
     */
    private int percent;

    public String getTitle() {
        return title;
    }

    public int getPercent() {
        return percent;
    }
}
