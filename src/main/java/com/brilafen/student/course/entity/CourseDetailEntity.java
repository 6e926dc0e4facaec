/*
 * Carries the full details of one course plan in twenty-one fields with plain accessors and makes
 * them Parcelable. writeToParcel and the protected Parcel constructor share one fixed field order,
 * and CREATOR uses that constructor to rebuild instances on the receiving side. The accessor order
 * differs from the field order, and sug_name is declared apart from the rest. Only the order
 * inside the two parcel methods matters for correctness.
 */
package com.brilafen.student.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseDetailEntity implements Parcelable {

    /**
     * class_type is a String here, while CourseEntity declares a field of the same name as an int,
     * so copying it between the two types needs an explicit conversion.
     */
    private int tch_course_plan_id;
    private String course_name;
    private String time_section;
    private String class_type;
    private int class_person;
    private int plan_hours;
    private String level;
    private int status;
    private int plan_coins;
    private String demo;
    private int start_time;
    private int tch_uid;
    private String tch_name;
    private String tch_img;
    private String desc;
    private String class_msg;
    private String notice;
    /**
     * These three int fields and sug_name sit at the end of both parcel methods, after notice.
     * Appending any new field at the end of both methods keeps every existing position unchanged.
     */
    private int stu_course_plan_id  ;
    private int class_coins ;
    private int duration ;

    private String sug_name ;
    public String getSug_name() {
        return sug_name;
    }

    public void setSug_name(String sug_name) {
        this.sug_name = sug_name;
    }

    public int getClass_coins() {
        return class_coins;
    }

    public void setClass_coins(int class_coins) {
        this.class_coins = class_coins;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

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

    public int getClass_person() {
        return class_person;
    }

    public void setClass_person(int class_person) {
        this.class_person = class_person;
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

    public String getDemo() {
        return demo;
    }

    public void setDemo(String demo) {
        this.demo = demo;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getClass_msg() {
        return class_msg;
    }

    public void setClass_msg(String class_msg) {
        this.class_msg = class_msg;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    /**
     * Zero means the parcel holds no file descriptors. All twenty-one values are ints or Strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 10 ints and 11 Strings in declaration order. Because a Parcel is read by position,
     * each line here pairs with the read at the same position in the Parcel constructor. For
     * example, the 9th value written is plan_coins, so the 9th read must be readInt into
     * plan_coins. If writeString(this.demo) were removed on this side only, the reader would take
     * start_time's int as demo and misalign every field after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.tch_course_plan_id);
        dest.writeString(this.course_name);
        dest.writeString(this.time_section);
        dest.writeString(this.class_type);
        dest.writeInt(this.class_person);
        dest.writeInt(this.plan_hours);
        dest.writeString(this.level);
        dest.writeInt(this.status);
        dest.writeInt(this.plan_coins);
        dest.writeString(this.demo);
        dest.writeInt(this.start_time);
        dest.writeInt(this.tch_uid);
        dest.writeString(this.tch_name);
        dest.writeString(this.tch_img);
        dest.writeString(this.desc);
        dest.writeString(this.class_msg);
        dest.writeString(this.notice);
        dest.writeInt(this.stu_course_plan_id);
        dest.writeInt(this.class_coins);
        dest.writeInt(this.duration);
        dest.writeString(this.sug_name);
    }

    /**
     * Explicit because the Parcel constructor removes Java's implicit default constructor. It lets
     * code build an empty instance whose ints are 0 and whose Strings are null.
     */
    public CourseDetailEntity() {
    }

    protected CourseDetailEntity(Parcel in) {
        this.tch_course_plan_id = in.readInt();
        this.course_name = in.readString();
        this.time_section = in.readString();
        this.class_type = in.readString();
        this.class_person = in.readInt();
        this.plan_hours = in.readInt();
        this.level = in.readString();
        this.status = in.readInt();
        this.plan_coins = in.readInt();
        this.demo = in.readString();
        this.start_time = in.readInt();
        this.tch_uid = in.readInt();
        this.tch_name = in.readString();
        this.tch_img = in.readString();
        this.desc = in.readString();
        this.class_msg = in.readString();
        this.notice = in.readString();
        this.stu_course_plan_id = in.readInt();
        this.class_coins = in.readInt();
        this.duration = in.readInt();
        this.sug_name = in.readString();
    }

    /**
     * Must stay a public static field named CREATOR for the platform to rebuild this type.
     * newArray returns an array of nulls of the given size.
     */
    public static final Creator<CourseDetailEntity> CREATOR = new Creator<CourseDetailEntity>() {
        @Override
        public CourseDetailEntity createFromParcel(Parcel source) {
            return new CourseDetailEntity(source);
        }

        @Override
        public CourseDetailEntity[] newArray(int size) {
            return new CourseDetailEntity[size];
        }
    };
}
