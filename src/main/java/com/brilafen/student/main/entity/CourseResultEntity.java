package com.brilafen.student.main.entity;

/**
 * The result of booking one schedule in a batch booking; status 1 = booked, otherwise message
 * says why not.
 */
public class CourseResultEntity {

    /**
     * Ties this result to the schedule it answers, since a batch booking returns one result per
     * schedule.
     */
    private int tch_schedule_id;
    private String name;
    private int start_time;
    private int status;
    private String message;

    public int getTch_schedule_id() {
        return tch_schedule_id;
    }

    public String getName() {
        return name;
    }

    public int getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
