package com.brilafen.student.course.entity;

/**
 * One change of the student's courses (class hours spent or returned) in the changed courses list.
 */
public class ChangedCourseEntity {

    /**
     * Held as an int, so the time must fit in 32 bits. A time in milliseconds would not fit.
     */
    private int create_time;
    private String course_desc;
    private String class_hours_desc;
    private String status_desc;

    public int getCreate_time() {
        return create_time;
    }

    public String getCourse_desc() {
        return course_desc;
    }

    public String getClass_hours_desc() {
        return class_hours_desc;
    }

    public String getStatus_desc() {
        return status_desc;
    }
}
