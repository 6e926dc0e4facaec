/*
 * Holds one entry of an open course's schedule, a start time with its schedule id and status, as
 * three ints that can be parcelled. It is nested inside OpenDetailEntity's schedule list and
 * rebuilt by that class through CREATOR.
 */
package com.brilafen.student.open.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OpenDetailTimeEntity implements Parcelable {

    /**
     * start_time : 开始时间
     * tch_schedule_id : 公开课ID
     * status : 状态
     */

    private int start_time;
    private int tch_schedule_id;
    private int status;

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These three ints form this object's whole parcel format, and they sit inside the
        // parent's parcel, so changing their order or count breaks reading of both classes.
        dest.writeInt(this.start_time);
        dest.writeInt(this.tch_schedule_id);
        dest.writeInt(this.status);
    }

    public OpenDetailTimeEntity() {
    }

    /**
     * Reads the ints in the order writeToParcel wrote them; no checks are made on their values.
     */
    protected OpenDetailTimeEntity(Parcel in) {
        this.start_time = in.readInt();
        this.tch_schedule_id = in.readInt();
        this.status = in.readInt();
    }

    public static final Creator<OpenDetailTimeEntity> CREATOR = new Creator<OpenDetailTimeEntity>() {
        @Override
        public OpenDetailTimeEntity createFromParcel(Parcel source) {
            return new OpenDetailTimeEntity(source);
        }

        @Override
        public OpenDetailTimeEntity[] newArray(int size) {
            return new OpenDetailTimeEntity[size];
        }
    };
}
