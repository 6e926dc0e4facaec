/*
 * Holds the full detail of one open course, as delivered by OpenDetailModel.getCourseDetail, and
 * lets it travel through an Android Parcel, such as between screens. writeToParcel flattens every
 * field in a fixed order, and the protected Parcel constructor, reached through CREATOR, reads
 * them back in that same order. The schedule list nests OpenDetailTimeEntity items, which parcel
 * themselves through their own writeToParcel and CREATOR. Adding a field means adding it at the
 * matching position in both methods, or every value read after it comes back shifted.
 */
package com.brilafen.student.open.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OpenDetailEntity implements Parcelable {

    private int course_id;
    private int tch_schedule_id;
    private int status;
    private String course_name;
    private String course_desc;
    private String cover_img;
    private int stu_num;
    private String teacher_name;
    private String teacher_desc;
    private String teacher_img;
    private int is_order;
    /**
     * Written with writeTypedList and rebuilt with createTypedArrayList, so a null list comes back
     * as null rather than as an empty list.
     */
    private List<OpenDetailTimeEntity> schedule_list;
    /**
     * Parcelled as a plain string list, so a null list also comes back as null.
     */
    private List<String> user_img_list;
    /**
     * Both prices are kept as strings and are never parsed here; any formatting or arithmetic
     * belongs to the caller.
     */
    private String origin_price;
    private String now_price;

    public String getDemo() {
        return demo;
    }

    public void setDemo(String demo) {
        this.demo = demo;
    }

    public int getDemo_h() {
        return demo_h;
    }

    public void setDemo_h(int demo_h) {
        this.demo_h = demo_h;
    }

    public int getDemo_w() {
        return demo_w;
    }

    public void setDemo_w(int demo_w) {
        this.demo_w = demo_w;
    }

    /**
     * These three fields are declared after their accessors but are parcelled last, after
     * now_price, so they keep their place at the end of both writeToParcel and the Parcel
     * constructor.
     */
    private String demo;
    private int demo_h;
    private int demo_w;

    public List<OpenDetailTimeEntity> getSchedule_list() {
        return schedule_list;
    }

    public void setSchedule_list(List<OpenDetailTimeEntity> schedule_list) {
        this.schedule_list = schedule_list;
    }

    public String getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(String origin_price) {
        this.origin_price = origin_price;
    }

    public String getNow_price() {
        return now_price;
    }

    public void setNow_price(String now_price) {
        this.now_price = now_price;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public int getTch_schedule_id() {
        return tch_schedule_id;
    }

    public void setTch_schedule_id(int tch_schedule_id) {
        this.tch_schedule_id = tch_schedule_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getCourse_desc() {
        return course_desc;
    }

    public void setCourse_desc(String course_desc) {
        this.course_desc = course_desc;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public int getStu_num() {
        return stu_num;
    }

    public void setStu_num(int stu_num) {
        this.stu_num = stu_num;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getTeacher_desc() {
        return teacher_desc;
    }

    public void setTeacher_desc(String teacher_desc) {
        this.teacher_desc = teacher_desc;
    }

    public String getTeacher_img() {
        return teacher_img;
    }

    public void setTeacher_img(String teacher_img) {
        this.teacher_img = teacher_img;
    }

    public int getIs_order() {
        return is_order;
    }

    public void setIs_order(int is_order) {
        this.is_order = is_order;
    }

    public List<String> getUser_img_list() {
        return user_img_list;
    }

    public void setUser_img_list(List<String> user_img_list) {
        this.user_img_list = user_img_list;
    }

    @Override
    public int describeContents() {
        // Zero means no field holds a file descriptor, which is true of every field written below.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format: ints and strings must be read back in exactly
        // this sequence, and Parcel checks no types, so a swap silently corrupts later fields.
        dest.writeInt(this.course_id);
        dest.writeInt(this.tch_schedule_id);
        dest.writeInt(this.status);
        dest.writeString(this.course_name);
        dest.writeString(this.course_desc);
        dest.writeString(this.cover_img);
        dest.writeInt(this.stu_num);
        dest.writeString(this.teacher_name);
        dest.writeString(this.teacher_desc);
        dest.writeString(this.teacher_img);
        dest.writeInt(this.is_order);
        // Writes the list size, then each element through OpenDetailTimeEntity.writeToParcel, so
        // that class's own field order is nested inside this one.
        dest.writeTypedList(this.schedule_list);
        dest.writeStringList(this.user_img_list);
        dest.writeString(this.origin_price);
        dest.writeString(this.now_price);
        // The demo trio is appended after the prices, and the constructor reads it at the same
        // point.
        dest.writeString(this.demo);
        dest.writeInt(this.demo_h);
        dest.writeInt(this.demo_w);
    }

    /**
     * Leaves every int at 0 and every reference null until the setters fill it in.
     */
    public OpenDetailEntity() {
    }

    /**
     * Mirrors writeToParcel step for step; only a Parcel produced by that method can be read here.
     */
    protected OpenDetailEntity(Parcel in) {
        this.course_id = in.readInt();
        this.tch_schedule_id = in.readInt();
        this.status = in.readInt();
        this.course_name = in.readString();
        this.course_desc = in.readString();
        this.cover_img = in.readString();
        this.stu_num = in.readInt();
        this.teacher_name = in.readString();
        this.teacher_desc = in.readString();
        this.teacher_img = in.readString();
        this.is_order = in.readInt();
        // Rebuilds each element through OpenDetailTimeEntity.CREATOR, so it depends on that class
        // reading exactly what its writeToParcel wrote.
        this.schedule_list = in.createTypedArrayList(OpenDetailTimeEntity.CREATOR);
        this.user_img_list = in.createStringArrayList();
        this.origin_price = in.readString();
        this.now_price = in.readString();
        this.demo=in.readString();
        this.demo_h=in.readInt();
        this.demo_w=in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Creator<OpenDetailEntity> CREATOR = new Creator<OpenDetailEntity>() {
        @Override
        public OpenDetailEntity createFromParcel(Parcel source) {
            return new OpenDetailEntity(source);
        }

        @Override
        public OpenDetailEntity[] newArray(int size) {
            return new OpenDetailEntity[size];
        }
    };
}
