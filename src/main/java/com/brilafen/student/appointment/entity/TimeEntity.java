/*
 * Data holder for a single time slot, pairing a time-point string with an integer status; each
 * getter returns its field as stored.
 */
package com.brilafen.student.appointment.entity;

public class TimeEntity {

    private String time_point;
    private int status;

    public String getTime_point() {
        return time_point;
    }

    public void setTime_point(String time_point) {
        this.time_point = time_point;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
