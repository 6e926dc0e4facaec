/*
 * Holds one day of appointment data: a day number, an int full flag and a list of time-slot
 * entries, with getters and setters only.
 */
package com.brilafen.student.main.entity;

import java.util.List;

public class AppointDateEntity {
    private int day;
    /**
     * Stored as an int, not a boolean; it is 0 until set.
     */
    private int is_full;
    private List<AppointTimeEntity> time_flag;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getIs_full() {
        return is_full;
    }

    public void setIs_full(int is_full) {
        this.is_full = is_full;
    }

    public List<AppointTimeEntity> getTime_flag() {
        return time_flag;
    }

    public void setTime_flag(List<AppointTimeEntity> time_flag) {
        this.time_flag = time_flag;
    }
}
