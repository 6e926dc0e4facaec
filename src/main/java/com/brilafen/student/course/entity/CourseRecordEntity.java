/*
 * Holds one course record as plain mutable fields so it can be passed between Android components
 * inside a Parcel. Callers fill it through the setters, or the framework rebuilds it through
 * CREATOR, which calls the protected Parcel constructor. writeToParcel and that constructor form
 * one contract: the same fields, of the same types, in the same order. The snapshots list is
 * carried inside the same Parcel, and each element is written and read through SnapshotsEntity's
 * own Parcelable code.
 */
package com.brilafen.student.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CourseRecordEntity implements Parcelable {

    private int id;
    private int class_id;
    private int tch_uid;
    private int stu_uid;
    private int course_type;
    private String course_name;
    /**
     * start_time and end_time are stored exactly as given; nothing here converts them or checks
     * that end_time is not before start_time.
     */
    private int start_time;
    private int end_time;
    private String video;
    private int calorie;
    private String tch_avatar;
    private String tch_university;
    private String tch_name;
    private int tch_total_teach_times;
    /**
     * May be null. writeTypedList writes a negative count for null, and createTypedArrayList turns
     * that back into null, so null survives the round trip.
     */
    private List<SnapshotsEntity> snapshots;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public int getTch_uid() {
        return tch_uid;
    }

    public void setTch_uid(int tch_uid) {
        this.tch_uid = tch_uid;
    }

    public int getStu_uid() {
        return stu_uid;
    }

    public void setStu_uid(int stu_uid) {
        this.stu_uid = stu_uid;
    }

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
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

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public String getTch_avatar() {
        return tch_avatar;
    }

    public void setTch_avatar(String tch_avatar) {
        this.tch_avatar = tch_avatar;
    }

    public String getTch_university() {
        return tch_university;
    }

    public void setTch_university(String tch_university) {
        this.tch_university = tch_university;
    }

    public int getTch_total_teach_times() {
        return tch_total_teach_times;
    }

    public void setTch_total_teach_times(int tch_total_teach_times) {
        this.tch_total_teach_times = tch_total_teach_times;
    }

    public String getTch_name() {
        return tch_name;
    }

    public void setTch_name(String tch_name) {
        this.tch_name = tch_name;
    }

    public List<SnapshotsEntity> getSnapshots() {
        return snapshots;
    }

    public void setSnapshots(List<SnapshotsEntity> snapshots) {
        this.snapshots = snapshots;
    }

    @Override
    public int describeContents() {
        // Zero declares that the written contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every write here must be matched by a read of the same type at the same position in the
        // Parcel constructor. Moving or adding one field on only one side shifts every later read,
        // so later fields come back with wrong values.
        dest.writeInt(this.id);
        dest.writeInt(this.class_id);
        dest.writeInt(this.tch_uid);
        dest.writeInt(this.stu_uid);
        dest.writeInt(this.course_type);
        // writeString accepts null, and readString returns null for it, so unset string fields
        // stay null after unparcelling.
        dest.writeString(this.course_name);
        dest.writeInt(this.start_time);
        dest.writeInt(this.end_time);
        dest.writeString(this.video);
        dest.writeInt(this.calorie);
        dest.writeString(this.tch_avatar);
        dest.writeString(this.tch_university);
        dest.writeString(this.tch_name);
        dest.writeInt(this.tch_total_teach_times);
        // writeTypedList writes the element count and then each element's own fields, with no
        // class name, so every element must be a SnapshotsEntity that the reader rebuilds with
        // SnapshotsEntity.CREATOR.
        dest.writeTypedList(this.snapshots);
    }

    /**
     * Leaves every int at 0 and every reference, including snapshots, at null until a setter is
     * called.
     */
    public CourseRecordEntity() {
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them: ten ints and five strings
     * interleaved, then the snapshot list.
     */
    protected CourseRecordEntity(Parcel in) {
        this.id = in.readInt();
        this.class_id = in.readInt();
        this.tch_uid = in.readInt();
        this.stu_uid = in.readInt();
        this.course_type = in.readInt();
        this.course_name = in.readString();
        this.start_time = in.readInt();
        this.end_time = in.readInt();
        this.video = in.readString();
        this.calorie = in.readInt();
        this.tch_avatar = in.readString();
        this.tch_university = in.readString();
        this.tch_name = in.readString();
        this.tch_total_teach_times = in.readInt();
        // Yields a new ArrayList built by SnapshotsEntity.CREATOR, or null if a null list was
        // written.
        this.snapshots = in.createTypedArrayList(SnapshotsEntity.CREATOR);
    }

    /**
     * The Parcelable contract requires this public static field named CREATOR; Parcel and Intent
     * code locate it by name to rebuild instances.
     */
    public static final Parcelable.Creator<CourseRecordEntity> CREATOR = new Parcelable.Creator<CourseRecordEntity>() {
        @Override
        public CourseRecordEntity createFromParcel(Parcel source) {
            return new CourseRecordEntity(source);
        }

        @Override
        public CourseRecordEntity[] newArray(int size) {
            // The returned array holds only nulls; the framework fills it.
            return new CourseRecordEntity[size];
        }
    };
}
