/*
 * Holds the four display strings of a course row. There is no no-argument constructor, so every
 * instance is built with all four values at once, though the setters can change them later. time
 * is kept as a String, so its format is whatever the caller passes in.
 */
package com.brilafen.student.trainingplan.entity;

public class CourseTrainEntity {
    private String head;
    private String course_name;
    private String tch_name;
    private String time;

    /**
     * Fields are assigned in the parameter order head, course_name, tch_name, time, so swapping
     * two same-typed arguments at a call site goes unnoticed by the compiler.
     */
    public CourseTrainEntity(String head, String course_name, String tch_name, String time) {
        this.head = head;
        this.course_name = course_name;
        this.tch_name = tch_name;
        this.time = time;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getTch_name() {
        return tch_name;
    }

    public void setTch_name(String tch_name) {
        this.tch_name = tch_name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
