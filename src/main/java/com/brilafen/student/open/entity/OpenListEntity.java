package com.brilafen.student.open.entity;

/**
 * One open class in the open-class list. start_time is in Unix seconds; status 1 is not yet
 * started and 2 is broadcasting.
 */
public class OpenListEntity {
    private int course_id;
    private String course_name;
    private String cover_img;
    /**
     * Seconds held in an int: multiply with 1000L to get milliseconds, because any current time in
     * seconds times 1000 is larger than Integer.MAX_VALUE.
     */
    private int start_time;
    private int status;
    private int stu_num;

    public int getCourse_id() {
        return course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getCover_img() {
        return cover_img;
    }

    public int getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    public int getStu_num() {
        return stu_num;
    }
}
