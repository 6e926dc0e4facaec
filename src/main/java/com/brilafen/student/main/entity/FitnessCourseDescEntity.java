package com.brilafen.student.main.entity;

/**
 * One section of a fitness course description: a title and its text.
 */
public class FitnessCourseDescEntity {

    private String name;
    /**
     * Body text shown under the section title held in name.
     */
    private String desc;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
