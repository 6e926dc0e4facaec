/*
 * Holds one course inside a plan category, with ids, counters, times, a name, teacher fields and
 * two position flags. It is Parcelable so it can travel inside TrainingPlanListEntity and be
 * passed between components. Serialization writes the two flags first and the remaining fields
 * after them, and the Parcel constructor must read them back in that same order, which differs
 * from the order the fields are declared in.
 */
package com.brilafen.student.trainingplan.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainingPlanEntity implements Parcelable {

    private int course_id;
    private int status;
    private int total;
    private int last_time;
    private int to_time;
    private String name;
    /**
     * isFirst and isLast start false; nothing in this class sets them from the other fields, so
     * whoever builds the list has to mark the first and last items.
     */
    private boolean isFirst = false;
    private boolean isLast = false;
    private String tch_img;

    private String tch_name;

    public String getTch_img() {
        return tch_img;
    }

    public void setTch_img(String tch_img) {
        this.tch_img = tch_img;
    }

    public String getTch_name() {
        return tch_name;
    }

    public void setTch_name(String tch_name) {
        this.tch_name = tch_name;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getLast_time() {
        return last_time;
    }

    public void setLast_time(int last_time) {
        this.last_time = last_time;
    }

    public int getTo_time() {
        return to_time;
    }

    public void setTo_time(int to_time) {
        this.to_time = to_time;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public TrainingPlanEntity() {
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as one byte each: true becomes 1, false becomes 0.
        dest.writeByte(this.isFirst ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLast ? (byte) 1 : (byte) 0);
        dest.writeInt(this.course_id);
        dest.writeInt(this.status);
        dest.writeInt(this.total);
        dest.writeInt(this.last_time);
        dest.writeInt(this.to_time);
        // The three strings follow the five ints; writeString accepts null and the matching
        // readString gives null back.
        dest.writeString(this.name);
        dest.writeString(this.tch_img);
        dest.writeString(this.tch_name);
    }

    protected TrainingPlanEntity(Parcel in) {
        // Any non-zero byte reads as true, so the 1 written for isFirst=true comes back as true
        // and 0 comes back as false.
        this.isFirst = in.readByte() != 0;
        this.isLast = in.readByte() != 0;
        // This must stay in step with writeToParcel: two bytes, then course_id, status, total,
        // last_time, to_time, then name, tch_img, tch_name. Reading one field out of place shifts
        // every field after it.
        this.course_id = in.readInt();
        this.status = in.readInt();
        this.total = in.readInt();
        this.last_time = in.readInt();
        this.to_time = in.readInt();
        this.name = in.readString();
        this.tch_img = in.readString();
        this.tch_name = in.readString();
    }

    /**
     * TrainingPlanListEntity passes this CREATOR to createTypedArrayList to rebuild its
     * course_list.
     */
    public static final Parcelable.Creator<TrainingPlanEntity> CREATOR = new Parcelable.Creator<TrainingPlanEntity>() {
        @Override
        public TrainingPlanEntity createFromParcel(Parcel source) {
            return new TrainingPlanEntity(source);
        }

        @Override
        public TrainingPlanEntity[] newArray(int size) {
            return new TrainingPlanEntity[size];
        }
    };
}
