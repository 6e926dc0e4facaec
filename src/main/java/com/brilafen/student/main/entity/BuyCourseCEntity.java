/*
 * Groups a named course with its class_coins, course_id and a list of course entries kept in
 * sug_info. It has getters and setters, plus a constructor that sets only the name and the list.
 */
package com.brilafen.student.main.entity;

import java.util.List;

public class BuyCourseCEntity {
    private String name;
    private int class_coins;
    private int course_id;
    private List<BuyCourseBEntity> sug_info;

    public BuyCourseCEntity() {
    }

    /**
     * class_coins and course_id stay 0 when this constructor is used.
     */
    public BuyCourseCEntity(String name, List<BuyCourseBEntity> sug_info) {
        this.name = name;
        this.sug_info = sug_info;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads the same field as getSug_info, so a list set through either setter is returned by both
     * getters.
     */
    public List<BuyCourseBEntity> getDateList() {
        return sug_info;
    }

    public void setDateList(List<BuyCourseBEntity> sug_info) {
        this.sug_info = sug_info;
    }

    public List<BuyCourseBEntity> getSug_info() {
        return sug_info;
    }

    public void setSug_info(List<BuyCourseBEntity> sug_info) {
        this.sug_info = sug_info;
    }

    public int getClass_coins() {
        return class_coins;
    }

    public void setClass_coins(int class_coins) {
        this.class_coins = class_coins;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }
}
