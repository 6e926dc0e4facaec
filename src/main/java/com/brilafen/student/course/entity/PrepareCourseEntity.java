/*
 * Holds the data for one scheduled session, made of student and teacher schedule ids, teacher
 * details, course text, four time values and a schedule type, and passes it through a Parcel.
 * writeToParcel and the Parcel constructor handle all thirteen fields in one shared order that
 * differs from the accessor order. Any added field must be appended in the same position on both
 * sides.
 */
package com.brilafen.student.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PrepareCourseEntity implements Parcelable {

    private int stu_schedule_id;
    private int tch_schedule_id;
    private int tch_uid;
    private String tch_name;
    private String tch_img;
    private String class_type;
    private String level;
    private String course_name;
    /**
     * start_time, pub_end_time, server_time and entry_time are plain ints; this class never
     * compares or converts them, so callers must use the same unit for all four.
     */
    private int start_time;
    private int pub_end_time;
    private int server_time;
    private int entry_time;
    /**
     * Declared last and also written and read last, even though its accessors come first in the
     * class.
     */
    private int schedule_type;


    public int getSchedule_type() {
        return schedule_type;
    }

    public void setSchedule_type(int schedule_type) {
        this.schedule_type = schedule_type;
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

    public String getClass_type() {
        return class_type;
    }

    public void setClass_type(String class_type) {
        this.class_type = class_type;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is three ints, five strings, then five ints. The Parcel constructor depends on
        // exactly this sequence.
        dest.writeInt(this.stu_schedule_id);
        dest.writeInt(this.tch_schedule_id);
        dest.writeInt(this.tch_uid);
        dest.writeString(this.tch_name);
        dest.writeString(this.tch_img);
        dest.writeString(this.class_type);
        dest.writeString(this.level);
        dest.writeString(this.course_name);
        dest.writeInt(this.start_time);
        dest.writeInt(this.pub_end_time);
        dest.writeInt(this.server_time);
        dest.writeInt(this.entry_time);
        // Must stay the final write to match the final read in the Parcel constructor.
        dest.writeInt(this.schedule_type);
    }

    public PrepareCourseEntity() {
    }

    /**
     * Reads back in writeToParcel order; strings written as null come back as null, and ints keep
     * their written values.
     */
    protected PrepareCourseEntity(Parcel in) {
        this.stu_schedule_id = in.readInt();
        this.tch_schedule_id = in.readInt();
        this.tch_uid = in.readInt();
        this.tch_name = in.readString();
        this.tch_img = in.readString();
        this.class_type = in.readString();
        this.level = in.readString();
        this.course_name = in.readString();
        this.start_time = in.readInt();
        this.pub_end_time = in.readInt();
        this.server_time = in.readInt();
        this.entry_time = in.readInt();
        this.schedule_type = in.readInt();
    }

    /**
     * Creator resolves to Parcelable.Creator through the implemented interface; the framework
     * finds it by the name CREATOR.
     */
    public static final Creator<PrepareCourseEntity> CREATOR = new Creator<PrepareCourseEntity>() {
        @Override
        public PrepareCourseEntity createFromParcel(Parcel source) {
            return new PrepareCourseEntity(source);
        }

        @Override
        public PrepareCourseEntity[] newArray(int size) {
            return new PrepareCourseEntity[size];
        }
    };
}
