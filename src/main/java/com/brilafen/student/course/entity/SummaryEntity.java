/*
 * Carries the summary of one course for list display: id, name, description, grade, cover image,
 * teacher count, series, hot flag and type, with getters and setters and Parcel support.
 * writeToParcel and the Parcel constructor share one field sequence, which here matches the
 * declaration order.
 */
package com.brilafen.student.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SummaryEntity implements Parcelable {

    private int id;// 课程id
    private String name;  // 名称
    private String desc;  // 描述
    private String sug_year; // 年级
    private String cover_img; // 课程封面
    private int tea_num; // 课程教师数量
    private int series_id;
    /**
     * is_hot is an int rather than a boolean, so it goes through writeInt and readInt like the
     * other numeric fields.
     */
    private int is_hot;// 是否热门
    private String course_type; // 课程类型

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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSug_year() {
        return sug_year;
    }

    public void setSug_year(String sug_year) {
        this.sug_year = sug_year;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public int getTea_num() {
        return tea_num;
    }

    public void setTea_num(int tea_num) {
        this.tea_num = tea_num;
    }

    public int getSeries_id() {
        return series_id;
    }

    public void setSeries_id(int series_id) {
        this.series_id = series_id;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public String getCourse_type() {
        return course_type;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public SummaryEntity() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.desc);
        dest.writeString(this.sug_year);
        dest.writeString(this.cover_img);
        dest.writeInt(this.tea_num);
        dest.writeInt(this.series_id);
        dest.writeInt(this.is_hot);
        dest.writeString(this.course_type);
    }

    /**
     * Must read the same types in the same order as writeToParcel; reading an int where a string
     * was written would misread every field after it.
     */
    protected SummaryEntity(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.desc = in.readString();
        this.sug_year = in.readString();
        this.cover_img = in.readString();
        this.tea_num = in.readInt();
        this.series_id = in.readInt();
        this.is_hot = in.readInt();
        this.course_type = in.readString();
    }

    /**
     * Lets Android rebuild instances from a Parcel through the protected constructor, and create
     * typed arrays of the requested size for lists of summaries.
     */
    public static final Creator<SummaryEntity> CREATOR = new Creator<SummaryEntity>() {
        @Override
        public SummaryEntity createFromParcel(Parcel source) {
            return new SummaryEntity(source);
        }

        @Override
        public SummaryEntity[] newArray(int size) {
            return new SummaryEntity[size];
        }
    };
}
