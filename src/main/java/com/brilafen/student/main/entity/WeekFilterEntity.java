package com.brilafen.student.main.entity;

/**
 * One day of the week filter above the fitness list: its label and the day value sent back as filter.
 */
public class WeekFilterEntity {

    private String week;
    /**
     * Value sent back as the filter, kept apart from the week label that is displayed.
     */
    private String day;

    public String getWeek() {
        return week;
    }

    public String getDay() {
        return day;
    }
}
