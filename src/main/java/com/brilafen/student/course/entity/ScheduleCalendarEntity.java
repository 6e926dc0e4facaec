package com.brilafen.student.course.entity;

/**
 * One day of the course calendar; flag 1 marks a day with lessons.
 */
public class ScheduleCalendarEntity {

    /**
     * An int, so a time given in milliseconds would overflow it.
     */
    private int time;
    private int flag;

    public int getTime() {
        return time;
    }

    public int getFlag() {
        return flag;
    }
}
