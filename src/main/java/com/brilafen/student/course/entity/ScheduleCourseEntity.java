/*
 * Holds one schedulable course slot, with its own ints and a time-section string plus a nested
 * TeacherEntity and SummaryDetailEntity, and passes it through a Parcel. The nested objects are
 * written with writeParcelable, so each one carries its class name and its own fields. The read
 * side needs class loaders to rebuild them.
 */
package com.brilafen.student.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brilafen.student.main.entity.TeacherEntity;

public class ScheduleCourseEntity implements Parcelable {

    private int tch_course_plan_id;
    private int stu_num;
    private String time_section;
    private int start_time;
    private int end_time;
    /**
     * Raw int flag; no value is interpreted or checked here.
     */
    private int can_order;
    private TeacherEntity teacher_data;
    private SummaryDetailEntity course_data;

    public int getCan_order() {
        return can_order;
    }

    public void setCan_order(int can_order) {
        this.can_order = can_order;
    }

    public int getTch_course_plan_id() {
        return tch_course_plan_id;
    }

    public void setTch_course_plan_id(int tch_course_plan_id) {
        this.tch_course_plan_id = tch_course_plan_id;
    }

    public int getStu_num() {
        return stu_num;
    }

    public void setStu_num(int stu_num) {
        this.stu_num = stu_num;
    }

    public String getTime_section() {
        return time_section;
    }

    public void setTime_section(String time_section) {
        this.time_section = time_section;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public TeacherEntity getTeacher_data() {
        return teacher_data;
    }

    public void setTeacher_data(TeacherEntity teacher_data) {
        this.teacher_data = teacher_data;
    }

    public SummaryDetailEntity getCourse_data() {
        return course_data;
    }

    public void setCourse_data(SummaryDetailEntity course_data) {
        this.course_data = course_data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Five ints and one string, then the two nested objects. The Parcel constructor reads the
        // same order.
        dest.writeInt(this.tch_course_plan_id);
        dest.writeInt(this.stu_num);
        dest.writeString(this.time_section);
        dest.writeInt(this.start_time);
        dest.writeInt(this.end_time);
        dest.writeInt(this.can_order);
        // writeParcelable records the object's class name before its fields. A null value is
        // written as a null marker, and readParcelable returns null for it.
        dest.writeParcelable(this.teacher_data, flags);
        dest.writeParcelable(this.course_data, flags);
    }

    public ScheduleCourseEntity() {
    }

    protected ScheduleCourseEntity(Parcel in) {
        this.tch_course_plan_id = in.readInt();
        this.stu_num = in.readInt();
        this.time_section = in.readString();
        this.start_time = in.readInt();
        this.end_time = in.readInt();
        this.can_order = in.readInt();
        // The class loader resolves the class name stored by writeParcelable; without a suitable
        // loader the nested object could not be rebuilt.
        this.teacher_data = in.readParcelable(TeacherEntity.class.getClassLoader());
        this.course_data = in.readParcelable(SummaryDetailEntity.class.getClassLoader());
    }

    /**
     * Public static CREATOR required by Parcelable; newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<ScheduleCourseEntity> CREATOR = new Parcelable.Creator<ScheduleCourseEntity>() {
        @Override
        public ScheduleCourseEntity createFromParcel(Parcel source) {
            return new ScheduleCourseEntity(source);
        }

        @Override
        public ScheduleCourseEntity[] newArray(int size) {
            return new ScheduleCourseEntity[size];
        }
    };
}
