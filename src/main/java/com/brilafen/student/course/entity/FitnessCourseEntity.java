/*
 * Carries six fields describing a course category (name, level, plan hours and two schedule
 * counts) and passes them through a Parcel. Write and read follow the same fixed field order.
 */
package com.brilafen.student.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FitnessCourseEntity implements Parcelable {

    private int category_id;
    private String category_name;
    private String level;
    private int plan_hours;
    private int finish_schedule;
    private int todo_schedule;

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getPlan_hours() {
        return plan_hours;
    }

    public void setPlan_hours(int plan_hours) {
        this.plan_hours = plan_hours;
    }

    public int getFinish_schedule() {
        return finish_schedule;
    }

    public void setFinish_schedule(int finish_schedule) {
        this.finish_schedule = finish_schedule;
    }

    public int getTodo_schedule() {
        return todo_schedule;
    }

    public void setTodo_schedule(int todo_schedule) {
        this.todo_schedule = todo_schedule;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is int, string, string, int, int, int; the Parcel constructor must read the same
        // sequence.
        dest.writeInt(this.category_id);
        dest.writeString(this.category_name);
        dest.writeString(this.level);
        dest.writeInt(this.plan_hours);
        dest.writeInt(this.finish_schedule);
        dest.writeInt(this.todo_schedule);
    }

    public FitnessCourseEntity() {
    }

    /**
     * Mirrors writeToParcel; a string read where an int was written would misalign every field
     * after it.
     */
    protected FitnessCourseEntity(Parcel in) {
        this.category_id = in.readInt();
        this.category_name = in.readString();
        this.level = in.readString();
        this.plan_hours = in.readInt();
        this.finish_schedule = in.readInt();
        this.todo_schedule = in.readInt();
    }

    /**
     * Used by the framework, found by this exact field name, to rebuild instances and arrays from
     * a Parcel.
     */
    public static final Parcelable.Creator<FitnessCourseEntity> CREATOR = new Parcelable.Creator<FitnessCourseEntity>() {
        @Override
        public FitnessCourseEntity createFromParcel(Parcel source) {
            return new FitnessCourseEntity(source);
        }

        @Override
        public FitnessCourseEntity[] newArray(int size) {
            return new FitnessCourseEntity[size];
        }
    };
}
