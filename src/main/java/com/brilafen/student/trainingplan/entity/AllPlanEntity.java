/*
 * Holds one plan: a stage, a target, a duration, a weekly count and its category lists. As a
 * Parcelable it can be handed between Android components. writeToParcel and the Parcel constructor
 * must read the fields in the same order, and the nested list is written and rebuilt with
 * TrainingPlanListEntity's own CREATOR, which in turn uses TrainingPlanEntity's.
 */
package com.brilafen.student.trainingplan.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AllPlanEntity implements Parcelable {

    private int stage;
    private String target;
    private String duration;
    private int week_times;
    private List<TrainingPlanListEntity> list;

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getWeek_times() {
        return week_times;
    }

    public void setWeek_times(int week_times) {
        this.week_times = week_times;
    }

    public List<TrainingPlanListEntity> getList() {
        return list;
    }

    public void setList(List<TrainingPlanListEntity> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are carried in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is stage, target, duration, week_times, list; the Parcel constructor reads
        // in exactly this order, so adding a field means adding it at the same spot in both.
        dest.writeInt(this.stage);
        dest.writeString(this.target);
        dest.writeString(this.duration);
        dest.writeInt(this.week_times);
        // writeTypedList writes a length followed by each element's own writeToParcel; a null list
        // is written as length -1.
        dest.writeTypedList(this.list);
    }

    public AllPlanEntity() {
    }

    protected AllPlanEntity(Parcel in) {
        this.stage = in.readInt();
        this.target = in.readString();
        this.duration = in.readString();
        this.week_times = in.readInt();
        // createTypedArrayList reads back the length written above and gives null for -1, so a
        // null list stays null after the round trip.
        this.list = in.createTypedArrayList(TrainingPlanListEntity.CREATOR);
    }

    public static final Parcelable.Creator<AllPlanEntity> CREATOR = new Parcelable.Creator<AllPlanEntity>() {
        @Override
        public AllPlanEntity createFromParcel(Parcel source) {
            return new AllPlanEntity(source);
        }

        @Override
        public AllPlanEntity[] newArray(int size) {
            return new AllPlanEntity[size];
        }
    };
}
