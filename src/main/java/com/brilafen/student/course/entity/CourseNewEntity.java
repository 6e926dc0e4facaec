/*
 * Plain mutable holder for one course-plan listing: twelve private fields with getters and setters
 * that store and return values unchanged. It has no parcel support and no logic, so any value such
 * as a remaining count must already be computed when it is set.
 */
package com.brilafen.student.course.entity;

public class CourseNewEntity {

    private int tch_course_plan_id;
    private int tch_uid;
    private String tch_name;
    private String tch_img;
    private int start_time;
    private String course_name;
    private String time_section;
    /**
     * stu_num and left_num are set independently. Nothing here keeps left_num at or below stu_num
     * or non-negative, so display code must not assume the two agree.
     */
    private int stu_num;
    private int left_num;
    /**
     * Int fields, including plan_coins and plan_hours, read 0 when never set, and callers cannot
     * tell that apart from a real zero.
     */
    private int plan_coins;
    private String level;
    private int plan_hours;

    public int getTch_course_plan_id() {
        return tch_course_plan_id;
    }

    public void setTch_course_plan_id(int tch_course_plan_id) {
        this.tch_course_plan_id = tch_course_plan_id;
    }

    public int getTch_uid() {
        return tch_uid;
    }

    public void setTch_uid(int tch_uid) {
        this.tch_uid = tch_uid;
    }

    public String getTch_name() {
        return tch_name;
    }

    public void setTch_name(String tch_name) {
        this.tch_name = tch_name;
    }

    public String getTch_img() {
        return tch_img;
    }

    public void setTch_img(String tch_img) {
        this.tch_img = tch_img;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getStu_num() {
        return stu_num;
    }

    public void setStu_num(int stu_num) {
        this.stu_num = stu_num;
    }

    public int getLeft_num() {
        return left_num;
    }

    public void setLeft_num(int left_num) {
        this.left_num = left_num;
    }

    public int getPlan_coins() {
        return plan_coins;
    }

    public void setPlan_coins(int plan_coins) {
        this.plan_coins = plan_coins;
    }

    public String getTime_section() {
        return time_section;
    }

    public void setTime_section(String time_section) {
        this.time_section = time_section;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public int getPlan_hours() {
        return plan_hours;
    }

    public void setPlan_hours(int plan_hours) {
        this.plan_hours = plan_hours;
    }
}
