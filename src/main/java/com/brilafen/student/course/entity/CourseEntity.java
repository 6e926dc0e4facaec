/*
 * Represents one scheduled lesson in a list and serves two roles. As a Parcelable it can be passed
 * between components, and as a MultiItemEntity a multi-type list adapter can ask getItemType which
 * row kind it is. The parcel methods move ten scalar fields plus a nested TeacherEntity in a fixed
 * order. getItemType derives the row kind from course_plan_id alone.
 */
package com.brilafen.student.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brilafen.student.main.entity.TeacherEntity;

public class CourseEntity implements Parcelable, MultiItemEntity {

    private int stu_schedule_id;
    private int course_plan_id;
    private int temp_class_id;
    private int start_time;
    private String course_desc;
    private int class_type;

    private String first_desc;

    private String second_desc;

    private String schedule_plan;

    private int pub_end_time;
    public int getPub_end_time() {
        return pub_end_time;
    }

    public void setPub_end_time(int pub_end_time) {
        this.pub_end_time = pub_end_time;
    }

    public String getFirst_desc() {
        return first_desc;
    }

    public void setFirst_desc(String first_desc) {
        this.first_desc = first_desc;
    }

    public String getSecond_desc() {
        return second_desc;
    }

    public void setSecond_desc(String second_desc) {
        this.second_desc = second_desc;
    }

    public String getSchedule_plan() {
        return schedule_plan;
    }

    public void setSchedule_plan(String schedule_plan) {
        this.schedule_plan = schedule_plan;
    }

    /**
     * Reads in the same order that writeToParcel writes, finishing with teacher_data. Passing
     * TeacherEntity's class loader lets readParcelable resolve that app class, and a teacher_data
     * written as null comes back as null.
     */
    protected CourseEntity(Parcel in) {
        stu_schedule_id = in.readInt();
        course_plan_id = in.readInt();
        temp_class_id = in.readInt();
        start_time = in.readInt();
        course_desc = in.readString();
        class_type = in.readInt();
        first_desc = in.readString();
        second_desc = in.readString();
        schedule_plan = in.readString();
        pub_end_time = in.readInt();
        teacher_data = in.readParcelable(TeacherEntity.class.getClassLoader());
    }

    public static final Creator<CourseEntity> CREATOR = new Creator<CourseEntity>() {
        @Override
        public CourseEntity createFromParcel(Parcel in) {
            return new CourseEntity(in);
        }

        @Override
        public CourseEntity[] newArray(int size) {
            return new CourseEntity[size];
        }
    };

    public int getEntry_time() {
        return entry_time;
    }

    public void setEntry_time(int entry_time) {
        this.entry_time = entry_time;
    }

    /**
     * entry_time and server_time are not part of writeToParcel or the Parcel constructor. An
     * instance rebuilt from a parcel therefore has both at 0, whatever they held before.
     */
    private int entry_time;

    public CourseEntity() { }


    /**
     * Sets only stu_schedule_id, so every other field stays 0 or null. getItemType on such an
     * object returns TYPE_SINGLE because course_plan_id is 0.
     */
    public CourseEntity(int stu_schedule_id){
        this.stu_schedule_id = stu_schedule_id ;
    }

    public int getStu_schedule_id() {
        return stu_schedule_id;
    }

    public void setStu_schedule_id(int stu_schedule_id) {
        this.stu_schedule_id = stu_schedule_id;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public String getCourse_desc() {
        return course_desc;
    }

    public void setCourse_desc(String course_desc) {
        this.course_desc = course_desc;
    }

    private TeacherEntity teacher_data;

    public TeacherEntity getTeacher_data() {
        return teacher_data;
    }

    public void setTeacher_data(TeacherEntity teacher_data) {
        this.teacher_data = teacher_data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire format shared with the Parcel constructor. writeParcelable
     * records teacher_data's class along with its contents, so it stays last and must be read with
     * readParcelable in the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.stu_schedule_id);
        dest.writeInt(this.course_plan_id);
        dest.writeInt(this.temp_class_id);
        dest.writeInt(this.start_time);
        dest.writeString(this.course_desc);
        dest.writeInt(this.class_type);
        dest.writeString(this.first_desc);
        dest.writeString(this.second_desc);
        dest.writeString(this.schedule_plan);
        dest.writeInt(this.pub_end_time);
        dest.writeParcelable(this.teacher_data, flags);
    }

    public int getCourse_plan_id() {
        return course_plan_id;
    }

    public void setCourse_plan_id(int course_plan_id) {
        this.course_plan_id = course_plan_id;
    }

    public int getTemp_class_id() {
        return temp_class_id;
    }

    public void setTemp_class_id(int temp_class_id) {
        this.temp_class_id = temp_class_id;
    }

    /**
     * getItemType only ever returns one of these two values.
     */
    public static final int TYPE_REGULAR =1;
    public static final int TYPE_SINGLE =2;
    // Entries without a course plan are single lessons
    @Override
    public int getItemType() {
        // For example, course_plan_id 0 gives TYPE_SINGLE (2) and course_plan_id 57 gives
        // TYPE_REGULAR (1). Any non-zero id, even a negative one, counts as regular.
        return this.course_plan_id==0?TYPE_SINGLE:TYPE_REGULAR;
    }

    private int server_time ;
    public int getServer_time() {
        return server_time;
    }

    public void setServer_time(int server_time) {
        this.server_time = server_time;
    }

    public int getClass_type() {
        return class_type;
    }

    public void setClass_type(int class_type) {
        this.class_type = class_type;
    }
}
