package com.brilafen.student.main.entity;

/**
 * One dance course that can be booked for a trial lesson, with its class size.
 */
public class DanceTypeEntity {

    private int course_id;
    private String name;
    private int class_person;

    public int getCourse_id() {
        return course_id;
    }

    public String getName() {
        return name;
    }

    public int getClass_person() {
        return class_person;
    }
}
