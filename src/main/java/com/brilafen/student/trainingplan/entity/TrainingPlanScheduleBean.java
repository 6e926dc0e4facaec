/*
 * Holds one schedule entry as eight int fields and five String fields, and lets Android pass it
 * between components by flattening it into a Parcel. writeToParcel writes all thirteen fields in a
 * fixed order, and the protected Parcel constructor, reached through CREATOR, reads them back in
 * that same order. Any field added, removed or reordered must be changed in both places together.
 * The public no-argument constructor and the setters let callers build an instance field by field.
 * The getters and setters only store and return values.
 */
package com.brilafen.student.trainingplan.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainingPlanScheduleBean implements Parcelable {

    /**
     * The ints here default to 0 and the Strings to null until a setter or the Parcel constructor
     * fills them.
     */
    private int stu_schedule_id;
    private int tch_schedule_id;
    private int tch_uid;
    private String tch_name;// 教师姓名
    private String tch_img;
    private String class_type;// 课程类型
    private String level;// 课程级别
    private String course_name;// 课程名称
    private int start_time;// 开始时间
    private int pub_end_time;// 报名截止时间
    private int server_time;// 服务器时间
    private int entry_time;// 线上授课时间
    private int schedule_type;// 教师状态
    /**
     * Rebuilds an instance by reading three ints, five Strings, then five ints, exactly as
     * writeToParcel wrote them. Parcel reads are positional with no field tags. Swapping two reads
     * of the same type would silently put values into the wrong fields. Swapping reads of
     * different types would misalign every read after them.
     */
    protected TrainingPlanScheduleBean(Parcel in) {
        stu_schedule_id = in.readInt();
        tch_schedule_id = in.readInt();
        tch_uid = in.readInt();
        tch_name = in.readString();
        tch_img = in.readString();
        class_type = in.readString();
        level = in.readString();
        course_name = in.readString();
        start_time = in.readInt();
        pub_end_time = in.readInt();
        server_time = in.readInt();
        entry_time = in.readInt();
        schedule_type = in.readInt();
    }

    /**
     * Android's Parcelable mechanism finds this public static field by the name CREATOR to
     * unmarshal the class, so the name and modifiers must stay as they are.
     */
    public static final Creator<TrainingPlanScheduleBean> CREATOR = new Creator<TrainingPlanScheduleBean>() {
        @Override
        public TrainingPlanScheduleBean createFromParcel(Parcel in) {
            return new TrainingPlanScheduleBean(in);
        }

        // Returns an array of the requested size with every slot null, for when the framework
        // unmarshals arrays of this type.
        @Override
        public TrainingPlanScheduleBean[] newArray(int size) {
            return new TrainingPlanScheduleBean[size];
        }
    };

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

    /**
     * Returns 0 because none of the fields is a file descriptor, so no CONTENTS_FILE_DESCRIPTOR
     * flag is needed.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Needed beside the Parcel constructor, which is protected. It leaves every field at its
     * default until setters run.
     */
    public TrainingPlanScheduleBean() {
    }

    /**
     * Writes in the same order the Parcel constructor reads and never consults flags. A null
     * String is written as a null marker and comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(stu_schedule_id);
        dest.writeInt(tch_schedule_id);
        dest.writeInt(tch_uid);
        dest.writeString(tch_name);
        dest.writeString(tch_img);
        dest.writeString(class_type);
        dest.writeString(level);
        dest.writeString(course_name);
        dest.writeInt(start_time);
        dest.writeInt(pub_end_time);
        dest.writeInt(server_time);
        dest.writeInt(entry_time);
        dest.writeInt(schedule_type);
    }
}
