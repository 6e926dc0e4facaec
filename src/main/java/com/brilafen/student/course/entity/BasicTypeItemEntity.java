/*
 * Describes one course-type item as sixteen fields with plain getters and setters, and makes it
 * Parcelable so it can travel between Android components. writeToParcel flattens the fields in a
 * fixed order, and the protected Parcel constructor reads them back in that same order. CREATOR is
 * the static hook the platform calls to rebuild single instances or arrays. The public no-argument
 * constructor leaves every field at its default for setters to fill.
 */
package com.brilafen.student.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BasicTypeItemEntity implements Parcelable {

    /**
     * Only three fields are int (id, grade_id, plan_hours). The other thirteen are Strings that
     * stay null until set and are carried through a parcel as null.
     */
    private int id;
    private String name;
    private int grade_id;
    private String grade_name;
    private String desc;
    private String sug_year;
    private String cover_img;
    private String cover_detail_img;
    private String demo;
    private String short_demo;
    private String music;
    private int plan_hours;
    private String course_target;
    private String course_item;
    private String course_test;
    private String course_task;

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

    public String getCover_detail_img() {
        return cover_detail_img;
    }

    public void setCover_detail_img(String cover_detail_img) {
        this.cover_detail_img = cover_detail_img;
    }

    public String getDemo() {
        return demo;
    }

    public void setDemo(String demo) {
        this.demo = demo;
    }

    public String getShort_demo() {
        return short_demo;
    }

    public void setShort_demo(String short_demo) {
        this.short_demo = short_demo;
    }

    public String getMusic() {
        return music;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public int getPlan_hours() {
        return plan_hours;
    }

    public void setPlan_hours(int plan_hours) {
        this.plan_hours = plan_hours;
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

    public String getCourse_task() {
        return course_task;
    }

    public void setCourse_task(String course_task) {
        this.course_task = course_task;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors. That stays true because
     * every value written below is an int or a String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the wire format: an int, a String, an int, then eight Strings, an int and
     * four Strings. A Parcel stores values by position with no names. Adding, removing or
     * reordering a line here without the same change in the Parcel constructor misaligns every
     * later read. For example, if writeString(this.name) were dropped, grade_id would be read from
     * name's slot and each following field would shift.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.grade_id);
        dest.writeString(this.grade_name);
        dest.writeString(this.desc);
        dest.writeString(this.sug_year);
        dest.writeString(this.cover_img);
        dest.writeString(this.cover_detail_img);
        dest.writeString(this.demo);
        dest.writeString(this.short_demo);
        dest.writeString(this.music);
        dest.writeInt(this.plan_hours);
        dest.writeString(this.course_target);
        dest.writeString(this.course_item);
        dest.writeString(this.course_test);
        dest.writeString(this.course_task);
    }

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit default constructor.
     * Without it, code could not create an empty instance to fill through setters.
     */
    public BasicTypeItemEntity() {
    }

    /**
     * Reads fields in exactly the sequence writeToParcel wrote them. It is protected, so
     * rebuilding normally goes through CREATOR rather than direct calls from other packages.
     */
    protected BasicTypeItemEntity(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.grade_id = in.readInt();
        this.grade_name = in.readString();
        this.desc = in.readString();
        this.sug_year = in.readString();
        this.cover_img = in.readString();
        this.cover_detail_img = in.readString();
        this.demo = in.readString();
        this.short_demo = in.readString();
        this.music = in.readString();
        this.plan_hours = in.readInt();
        this.course_target = in.readString();
        this.course_item = in.readString();
        this.course_test = in.readString();
        this.course_task = in.readString();
    }

    /**
     * Android looks up this public static field by name when unparcelling, so it must keep the
     * name CREATOR. newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<BasicTypeItemEntity> CREATOR = new Creator<BasicTypeItemEntity>() {
        @Override
        public BasicTypeItemEntity createFromParcel(Parcel source) {
            return new BasicTypeItemEntity(source);
        }

        @Override
        public BasicTypeItemEntity[] newArray(int size) {
            return new BasicTypeItemEntity[size];
        }
    };
}
