package com.brilafen.student.main.entity;

/**
 * One bookable start time of an appointment day; flag 1 = free to book, 0 = taken.
 */
public class AppointTimeEntity {

    private int start_time;
    private int flag;

    public int getStart_time() {
        return start_time;
    }

    public int getFlag() {
        return flag;
    }
}
