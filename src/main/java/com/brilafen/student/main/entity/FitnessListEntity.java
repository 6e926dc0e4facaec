/*
 * Holds one row of a course list: background and teacher images, course name, start and
 * publish-end times, level, status and teacher schedule id. It only exposes getters and setters.
 */
package com.brilafen.student.main.entity;

public class FitnessListEntity {
    //课程状态。0未下单，1待缴全款，2已缴全款待排课，3待上课
    private int status;
    private String back_img;
    private String course_name;
    private String tch_img;
    /**
     * The two time values are plain ints and default to 0 when unset.
     */
    private int start_time;
    private int pub_end_time;
    private String level;
    private int tch_schedule_id;

    public String getBack_img() {
        return back_img;
    }

    public void setBack_img(String back_img) {
        this.back_img = back_img;
    }

    public int getTch_schedule_id() {
        return tch_schedule_id;
    }

    public void setTch_schedule_id(int tch_schedule_id) {
        this.tch_schedule_id = tch_schedule_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getPub_end_time() {
        return pub_end_time;
    }

    public void setPub_end_time(int pub_end_time) {
        this.pub_end_time = pub_end_time;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Accepts any int; values outside the codes listed on the field are not rejected.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getTch_img() {
        return tch_img;
    }

    public void setTch_img(String tch_img) {
        this.tch_img = tch_img;
    }
}
