/*
 * Holds one companion report row and carries it to the report detail screen as a Parcelable Intent
 * extra. Every field has a getter, but is_new is the only one with a setter, so it alone can
 * change after the object is built. Apart from the default constructor, the Parcel constructor is
 * the only code here that assigns the other fields. It reads them back in the exact order
 * writeToParcel writes them.
 */
package com.brilafen.student.companion.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One companion (陪练) report in the report lists; handed to CompanionDetailActivity as the
 * Parcelable extra "compainion_entity_params".
 */
public class CompanionEntity implements Parcelable {

    private int id;
    private int start_time;
    private String course_name;
    // 5 = 体验课
    private int course_type;
    private int course_plan_idx;
    // 2 = the report can be viewed
    private int status;
    private String video;
    private String schedule_plan;
    /**
     * This is the only mutable field. setIs_new changes just this instance and does not alter any
     * copy that has already been parcelled.
     */
    private boolean is_new;
    private String tch_name;
    private String tch_avatar;
    private String tch_university;
    /**
     * The average score is kept as text, unlike the integer teaching count and seniority.
     */
    private String tch_avg_score;
    private int tch_total_teach_times;
    private int seniority;

    public int getId() {
        return id;
    }

    public int getStart_time() {
        return start_time;
    }

    public String getCourse_name() {
        return course_name;
    }

    public int getCourse_type() {
        return course_type;
    }

    public int getCourse_plan_idx() {
        return course_plan_idx;
    }

    public int getStatus() {
        return status;
    }

    public String getVideo() {
        return video;
    }

    public String getSchedule_plan() {
        return schedule_plan;
    }

    public boolean isIs_new() {
        return is_new;
    }

    public void setIs_new(boolean is_new) {
        this.is_new = is_new;
    }

    public String getTch_name() {
        return tch_name;
    }

    public String getTch_avatar() {
        return tch_avatar;
    }

    public String getTch_university() {
        return tch_university;
    }

    public String getTch_avg_score() {
        return tch_avg_score;
    }

    public int getTch_total_teach_times() {
        return tch_total_teach_times;
    }

    public int getSeniority() {
        return seniority;
    }

    /**
     * Returns 0 because the parcel holds only primitives and strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeInt(this.id);
        dest.writeInt(this.start_time);
        dest.writeString(this.course_name);
        dest.writeInt(this.course_type);
        dest.writeInt(this.course_plan_idx);
        dest.writeInt(this.status);
        dest.writeString(this.video);
        dest.writeString(this.schedule_plan);
        // The boolean is written as a single byte: 1 for true, 0 for false. The Parcel constructor
        // reads it back as true for any byte that is not zero.
        dest.writeByte(this.is_new ? (byte) 1 : (byte) 0);
        dest.writeString(this.tch_name);
        dest.writeString(this.tch_avatar);
        dest.writeString(this.tch_university);
        dest.writeString(this.tch_avg_score);
        dest.writeInt(this.tch_total_teach_times);
        dest.writeInt(this.seniority);
    }

    public CompanionEntity() {
    }

    /**
     * Reads fields in writeToParcel's order, so a field added to one method must be added at the
     * same position in the other. A mismatch shifts every later value, for example putting a
     * teacher name into the avatar field.
     */
    protected CompanionEntity(Parcel in) {
        this.id = in.readInt();
        this.start_time = in.readInt();
        this.course_name = in.readString();
        this.course_type = in.readInt();
        this.course_plan_idx = in.readInt();
        this.status = in.readInt();
        this.video = in.readString();
        this.schedule_plan = in.readString();
        this.is_new = in.readByte() != 0;
        this.tch_name = in.readString();
        this.tch_avatar = in.readString();
        this.tch_university = in.readString();
        this.tch_avg_score = in.readString();
        this.tch_total_teach_times = in.readInt();
        this.seniority = in.readInt();
    }

    /**
     * Android finds this field by the name CREATOR when it rebuilds the report from the Intent
     * extra.
     */
    public static final Creator<CompanionEntity> CREATOR = new Creator<CompanionEntity>() {
        @Override
        public CompanionEntity createFromParcel(Parcel source) {
            return new CompanionEntity(source);
        }

        @Override
        public CompanionEntity[] newArray(int size) {
            return new CompanionEntity[size];
        }
    };
}
