/*
 * Holds one course-list row as thirteen private fields, each reached only through a matching
 * getter and setter that store or return the value unchanged. No method validates, converts or
 * derives anything, so the object holds exactly what its filler put in. It does not implement
 * Parcelable, so unlike several neighbouring entities it cannot be written into a Parcel as it
 * stands.
 */
package com.brilafen.student.course.entity;

public class AlreadyCourseList {

    /**
     * Until a setter runs, every int field reads 0 and every String field reads null, so code that
     * shows the text fields must allow for null.
     */
    private int schedule_type;
    private String video;
    private int stu_schedule_id;
    private int tch_schedule_id;
    private int tch_uid;
    private String tch_name;
    private String tch_img;
    private int status;
    private String course_name;
    /**
     * The four time fields are raw int values kept as given. Nothing here checks that start_time
     * comes before pub_end_time or compares either with server_time or entry_time, so callers must
     * enforce any such ordering rule.
     */
    private int start_time;
    private int pub_end_time;
    private int server_time;
    private int entry_time;

    public int getSchedule_type() {
        return schedule_type;
    }

    public void setSchedule_type(int schedule_type) {
        this.schedule_type = schedule_type;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getStu_schedule_id() {
        return stu_schedule_id;
    }

    public void setStu_schedule_id(int stu_schedule_id) {
        this.stu_schedule_id = stu_schedule_id;
    }

    public int getTch_schedule_id() {
        return tch_schedule_id;
    }

    public void setTch_schedule_id(int tch_schedule_id) {
        this.tch_schedule_id = tch_schedule_id;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public int getServer_time() {
        return server_time;
    }

    public void setServer_time(int server_time) {
        this.server_time = server_time;
    }

    public int getEntry_time() {
        return entry_time;
    }

    public void setEntry_time(int entry_time) {
        this.entry_time = entry_time;
    }
}
