/*
 * Holds the full detail record of one course as plain fields with getters and setters, and lets it
 * move between Android components through a Parcel. writeToParcel writes the fields in a fixed
 * sequence, and the Parcel constructor reads them back in that same sequence. The CREATOR field is
 * what Android calls to rebuild an instance, or an array of them. The sequence is not the
 * declaration order, so any field that is added or moved must be changed in both methods at the
 * same position, or later values are read into the wrong fields.
 */
package com.brilafen.student.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SummaryDetailEntity implements Parcelable {

    private int id;
    private String name;
    private String course_desc;
    private String course_target;
    private String course_item;
    private String course_test;

    private String course_task;
    private int type;
    /**
     * class_hours is text while plan_hours and duration are ints, so one goes through
     * writeString/readString and the others through writeInt/readInt; changing a field's type
     * means changing both its write call and its read call.
     */
    private String class_hours;
    private int plan_hours;
    private int duration;
    private String sug_year;

    private String banner_img;
    private String cover_img;
    private String cover_detail_img;
    private String demo;
    private String music;

    private String desc;
    private String full_demo_duration;

    private int category_id;// 课程类别ID

    private int series_id;
    private int grade_id;// 年级
    private String grade_name; // 年级
    private String series_name;

    public String getSeries_name() {
        return series_name;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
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

    public String getMusic() {
        return music;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCourse_desc() {
        return course_desc;
    }

    public void setCourse_desc(String course_desc) {
        this.course_desc = course_desc;
    }

    public String getCourse_target() {
        return course_target;
    }

    public void setCourse_target(String course_target) {
        this.course_target = course_target;
    }

    public String getCourse_item() {
        return course_item;
    }

    public void setCourse_item(String course_item) {
        this.course_item = course_item;
    }

    public String getCourse_test() {
        return course_test;
    }

    public void setCourse_test(String course_test) {
        this.course_test = course_test;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getClass_hours() {
        return class_hours;
    }

    public void setClass_hours(String class_hours) {
        this.class_hours = class_hours;
    }

    public int getPlan_hours() {
        return plan_hours;
    }

    public void setPlan_hours(int plan_hours) {
        this.plan_hours = plan_hours;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getSug_year() {
        return sug_year;
    }

    public void setSug_year(String sug_year) {
        this.sug_year = sug_year;
    }

    public String getCourse_task() {
        return course_task;
    }

    public void setCourse_task(String course_task) {
        this.course_task = course_task;
    }

    public String getBanner_img() {
        return banner_img;
    }

    public void setBanner_img(String banner_img) {
        this.banner_img = banner_img;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getFull_demo_duration() {
        return full_demo_duration;
    }

    public void setFull_demo_duration(String full_demo_duration) {
        this.full_demo_duration = full_demo_duration;
    }

    public String getCover_detail_img() {
        return cover_detail_img;
    }

    public void setCover_detail_img(String cover_detail_img) {
        this.cover_detail_img = cover_detail_img;
    }

    public int getSeries_id() {
        return series_id;
    }

    public void setSeries_id(int series_id) {
        this.series_id = series_id;
    }

    public int getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.course_desc);
        dest.writeString(this.course_target);
        dest.writeString(this.course_item);
        dest.writeString(this.course_test);
        dest.writeString(this.course_task);

        dest.writeInt(this.type);
        dest.writeString(this.class_hours);
        dest.writeInt(this.plan_hours);
        dest.writeInt(this.duration);
        dest.writeString(this.sug_year);
        dest.writeString(this.banner_img);
        dest.writeString(this.cover_img);
        dest.writeString(this.cover_detail_img);
        dest.writeString(this.demo);
        // full_demo_duration is written between demo and music although it is declared after desc;
        // the constructor reads it at the same position, and that match is all a correct round
        // trip needs.
        dest.writeString(this.full_demo_duration);
        dest.writeString(this.music);
        dest.writeString(this.desc);
        dest.writeInt(this.category_id);

        dest.writeInt(this.series_id);
        dest.writeInt(this.grade_id);
        dest.writeString(this.grade_name);

        dest.writeString(this.series_name);
    }

    /**
     * No-argument constructor for code that fills the object through setters; every int starts at
     * 0 and every string at null.
     */
    public SummaryDetailEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, because a Parcel has no
     * field names, only positions. Example: if a writeString were added after name with no
     * matching read, course_desc would receive the new value and each following read would shift
     * by one.
     */
    protected SummaryDetailEntity(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.course_desc = in.readString();
        this.course_target = in.readString();
        this.course_item = in.readString();
        this.course_test = in.readString();
        this.course_task = in.readString();

        this.type = in.readInt();
        this.class_hours = in.readString();
        this.plan_hours = in.readInt();
        this.duration = in.readInt();
        this.sug_year = in.readString();
        this.banner_img = in.readString();
        this.cover_img = in.readString();
        this.cover_detail_img = in.readString();
        this.demo = in.readString();
        this.full_demo_duration = in.readString();
        this.music = in.readString();
        this.desc = in.readString();
        this.category_id = in.readInt();

        this.series_id = in.readInt();
        this.grade_id = in.readInt();
        this.grade_name = in.readString();

        this.series_name = in.readString();
    }

    /**
     * Required by Parcelable for unmarshalling. createFromParcel delegates to the protected
     * constructor, and newArray returns a typed array of nulls of the requested size.
     */
    public static final Creator<SummaryDetailEntity> CREATOR = new Creator<SummaryDetailEntity>() {
        @Override
        public SummaryDetailEntity createFromParcel(Parcel source) {
            return new SummaryDetailEntity(source);
        }

        @Override
        public SummaryDetailEntity[] newArray(int size) {
            return new SummaryDetailEntity[size];
        }
    };
}
