package com.brilafen.student.main.entity;

/**
 * Head of the course purchase sheet: teacher head image, course title, price and recommendation
 * line. Built locally, not read from the server.
 */
public class BuyCourseAEntity {

    private String head;
    private String courseTitle;
    /**
     * An int holds whole units only; a price with a fractional part needs a smaller unit.
     */
    private int price;
    private String recommend;

    public void setHead(String head) {
        this.head = head;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }
}
