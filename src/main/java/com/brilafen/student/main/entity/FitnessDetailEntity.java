/*
 * Plain data holder for one course detail: teacher info, category, course texts, times, price in
 * class coins, schedule ids, and three nested lists (notices, order suggestions, course
 * descriptions) plus a suggestion list. It has no logic; every getter returns the stored value or
 * reference and every setter replaces it without checks. Fields that are never set stay at Java
 * defaults, so lists and strings are null and ints are 0. Callers therefore need null checks
 * before iterating a list.
 */
package com.brilafen.student.main.entity;

import java.util.List;

public class FitnessDetailEntity {
    private String tch_img;

    private String name;
    private String category_name;
    /**
     * The getters return this list itself, so adding to or removing from the returned list changes
     * this object.
     */
    private List<FitnessNoticeEntity> notice_list;
    private List<BuyCourseCEntity> order_sug_list;
    private String category_desc;
    private List<FitnessCourseDescEntity> course_list;
    /**
     * Held as text, not a number, so any arithmetic needs parsing first.
     */
    private String calorie;
    /**
     * Raw int with no range check; any value the setter receives is kept.
     */
    private int status;
    private int duration;
    private String level;
    /**
     * An unset start_time reads as 0, the same as an explicit 0.
     */
    private int start_time;
    private int pub_end_time;
    private String tch_name;
    private String tch_desc;
    private String desc;
    private String person_text;
    private String pre_text;
    private String body_text;
    private String sug_name;
    /**
     * Student and teacher schedule ids are separate fields; both default to 0 when absent.
     */
    private int stu_schedule_id;
    private List<SugListEntity> sug_list;
    private int tch_schedule_id;
    /**
     * Plain int with no sign or range check.
     */
    private int class_coins;
    private String course_name;
    private String cover_img;
    private String demo;
    private String course_type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public List<FitnessNoticeEntity> getNotice_list() {
        return notice_list;
    }

    public void setNotice_list(List<FitnessNoticeEntity> notice_list) {
        this.notice_list = notice_list;
    }

    public List<BuyCourseCEntity> getOrder_sug_list() {
        return order_sug_list;
    }

    public void setOrder_sug_list(List<BuyCourseCEntity> order_sug_list) {
        this.order_sug_list = order_sug_list;
    }

    public String getCategory_desc() {
        return category_desc;
    }

    public void setCategory_desc(String category_desc) {
        this.category_desc = category_desc;
    }

    public List<FitnessCourseDescEntity> getCourse_list() {
        return course_list;
    }

    public void setCourse_list(List<FitnessCourseDescEntity> course_list) {
        this.course_list = course_list;
    }

    public String getCalorie() {
        return calorie;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    public int getTch_schedule_id() {
        return tch_schedule_id;
    }

    public void setTch_schedule_id(int tch_schedule_id) {
        this.tch_schedule_id = tch_schedule_id;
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

    public int getClass_coins() {
        return class_coins;
    }

    public void setClass_coins(int class_coins) {
        this.class_coins = class_coins;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getDemo() {
        return demo;
    }

    public void setDemo(String demo) {
        this.demo = demo;
    }

    public String getCourse_type() {
        return course_type;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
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

    public String getTch_name() {
        return tch_name;
    }

    public void setTch_name(String tch_name) {
        this.tch_name = tch_name;
    }

    public String getTch_desc() {
        return tch_desc;
    }

    public void setTch_desc(String tch_desc) {
        this.tch_desc = tch_desc;
    }

    public String getTch_img() {
        return tch_img;
    }

    public void setTch_img(String tch_img) {
        this.tch_img = tch_img;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPerson_text() {
        return person_text;
    }

    public void setPerson_text(String person_text) {
        this.person_text = person_text;
    }

    public String getPre_text() {
        return pre_text;
    }

    public void setPre_text(String pre_text) {
        this.pre_text = pre_text;
    }

    public String getBody_text() {
        return body_text;
    }

    public void setBody_text(String body_text) {
        this.body_text = body_text;
    }

    public String getSug_name() {
        return sug_name;
    }

    public void setSug_name(String sug_name) {
        this.sug_name = sug_name;
    }

    public List<SugListEntity> getSug_list() {
        return sug_list;
    }

    public void setSug_list(List<SugListEntity> sug_list) {
        this.sug_list = sug_list;
    }

    public int getStu_schedule_id() {
        return stu_schedule_id;
    }

    public void setStu_schedule_id(int stu_schedule_id) {
        this.stu_schedule_id = stu_schedule_id;
    }


}
