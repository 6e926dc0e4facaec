/*
 * Holds descriptive information for a course category, including two string lists, and makes it
 * Parcelable. writeToParcel flattens eight scalar fields and then teacher_img and detail_list. The
 * protected Parcel constructor reads them back in that order, and CREATOR wraps that constructor
 * for the platform.
 */
package com.brilafen.student.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CourseInfoEntity implements Parcelable {

    /**
     * Declared first but written and read last. The getter returns, and the setter stores, the
     * list reference itself, so changes a caller makes to that list are seen through this object.
     */
    private List<String> detail_list;

    public List<String> getDetail_list() {
        return detail_list;
    }

    public void setDetail_list(List<String> detail_list) {
        this.detail_list = detail_list;
    }

    private int category_id;
    private String name;
    private String desc;
    private String level;
    private String sug_year;
    private int plan_hours;
    private int class_person;
    private String text;
    private List<String> teacher_img;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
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

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getSug_year() {
        return sug_year;
    }

    public void setSug_year(String sug_year) {
        this.sug_year = sug_year;
    }

    public int getPlan_hours() {
        return plan_hours;
    }

    public void setPlan_hours(int plan_hours) {
        this.plan_hours = plan_hours;
    }

    public int getClass_person() {
        return class_person;
    }

    public void setClass_person(int class_person) {
        this.class_person = class_person;
    }

    public List<String> getTeacher_img() {
        return teacher_img;
    }

    public void setTeacher_img(List<String> teacher_img) {
        this.teacher_img = teacher_img;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.category_id);
        dest.writeString(this.name);
        dest.writeString(this.desc);
        dest.writeString(this.level);
        dest.writeString(this.sug_year);
        dest.writeInt(this.plan_hours);
        dest.writeInt(this.class_person);
        dest.writeString(this.text);
        // Each list is written as a count followed by its strings, so a null list and an empty
        // list stay distinct. createStringArrayList returns null for a null list and an empty list
        // for an empty one.
        dest.writeStringList(this.teacher_img);
        dest.writeStringList(this.detail_list);
    }

    public CourseInfoEntity() {
    }

    protected CourseInfoEntity(Parcel in) {
        this.category_id = in.readInt();
        this.name = in.readString();
        this.desc = in.readString();
        this.level = in.readString();
        this.sug_year = in.readString();
        this.plan_hours = in.readInt();
        this.class_person = in.readInt();
        this.text = in.readString();
        // The two list reads must match the writes: teacher_img before detail_list. Swapping them
        // would put the teacher image strings into detail_list and the detail strings into
        // teacher_img.
        this.teacher_img = in.createStringArrayList();
        this.detail_list = in.createStringArrayList();
    }

    public static final Creator<CourseInfoEntity> CREATOR = new Creator<CourseInfoEntity>() {
        @Override
        public CourseInfoEntity createFromParcel(Parcel source) {
            return new CourseInfoEntity(source);
        }

        @Override
        public CourseInfoEntity[] newArray(int size) {
            return new CourseInfoEntity[size];
        }
    };
}
