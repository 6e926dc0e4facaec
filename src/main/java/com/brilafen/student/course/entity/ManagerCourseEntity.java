/*
 * Holds one course plan row, made of two plan ids, a name, a time section, a class type, hours, a
 * level, a status and coins, and moves it through a Parcel. The nine fields are written and read
 * in one fixed sequence that mixes ints and strings, so the two methods must be changed together.
 * CREATOR is how the framework rebuilds it.
 */
package com.brilafen.student.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ManagerCourseEntity implements Parcelable {

    private int stu_course_plan_id;
    private int tch_course_plan_id;
    private String course_name;
    private String time_section;
    private String class_type;
    private int plan_hours;
    private String level;
    /**
     * Stored as a raw int; this class gives no meaning to any value and checks none.
     */
    private int status;
    /**
     * Default 0 when never set or not present in the source data.
     */
    private int plan_coins;

    public int getStu_course_plan_id() {
        return stu_course_plan_id;
    }

    public void setStu_course_plan_id(int stu_course_plan_id) {
        this.stu_course_plan_id = stu_course_plan_id;
    }

    public int getTch_course_plan_id() {
        return tch_course_plan_id;
    }

    public void setTch_course_plan_id(int tch_course_plan_id) {
        this.tch_course_plan_id = tch_course_plan_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getTime_section() {
        return time_section;
    }

    public void setTime_section(String time_section) {
        this.time_section = time_section;
    }

    public String getClass_type() {
        return class_type;
    }

    public void setClass_type(String class_type) {
        this.class_type = class_type;
    }

    public int getPlan_hours() {
        return plan_hours;
    }

    public void setPlan_hours(int plan_hours) {
        this.plan_hours = plan_hours;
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

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPlan_coins() {
        return plan_coins;
    }

    public void setPlan_coins(int plan_coins) {
        this.plan_coins = plan_coins;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sequence is int, int, string, string, string, int, string, int, int. The Parcel
        // constructor below reads exactly this order.
        dest.writeInt(this.stu_course_plan_id);
        dest.writeInt(this.tch_course_plan_id);
        dest.writeString(this.course_name);
        dest.writeString(this.time_section);
        dest.writeString(this.class_type);
        dest.writeInt(this.plan_hours);
        dest.writeString(this.level);
        dest.writeInt(this.status);
        dest.writeInt(this.plan_coins);
    }

    public ManagerCourseEntity() {
    }

    /**
     * Must read the same nine values in the same order and of the same types as writeToParcel
     * writes them. Inserting a field in only one of the two methods silently corrupts all later
     * fields.
     */
    protected ManagerCourseEntity(Parcel in) {
        this.stu_course_plan_id = in.readInt();
        this.tch_course_plan_id = in.readInt();
        this.course_name = in.readString();
        this.time_section = in.readString();
        this.class_type = in.readString();
        this.plan_hours = in.readInt();
        this.level = in.readString();
        this.status = in.readInt();
        this.plan_coins = in.readInt();
    }

    /**
     * Required public static Creator; newArray returns an array of nulls for the framework to
     * fill.
     */
    public static final Parcelable.Creator<ManagerCourseEntity> CREATOR = new Parcelable.Creator<ManagerCourseEntity>() {
        @Override
        public ManagerCourseEntity createFromParcel(Parcel source) {
            return new ManagerCourseEntity(source);
        }

        @Override
        public ManagerCourseEntity[] newArray(int size) {
            return new ManagerCourseEntity[size];
        }
    };
}
