/*
 * Holds the nested course payload of a push message: the course id to open and its course_type,
 * which PushRouterActivity switches on (1 or 2).
 */
package com.brilafen.student.receiver.entity;

public class CourseDataEntity {

    private int course_id;
    private int course_type;

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }
}
