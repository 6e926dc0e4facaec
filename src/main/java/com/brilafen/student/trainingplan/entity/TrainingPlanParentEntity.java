/*
 * Holds summary numbers for the training plan (duration, times, calorie, rank) and a nested
 * schedule. TrainingPlanContract's model returns it, and the view receives it through
 * showTrainingPlan. As a Parcelable it writes the four ints and then the schedule, and reads them
 * back in the same order.
 */
package com.brilafen.student.trainingplan.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainingPlanParentEntity implements Parcelable {

    private int duration;
    private int times;
    private int calorie;
    private int rank;
    /**
     * schedule is the only nested object; it is serialized as a whole Parcelable, not field by
     * field.
     */
    private TrainingPlanScheduleBean schedule;

    public TrainingPlanScheduleBean getSchedule() {
        return schedule;
    }

    public void setSchedule(TrainingPlanScheduleBean schedule) {
        this.schedule = schedule;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.duration);
        dest.writeInt(this.times);
        dest.writeInt(this.calorie);
        dest.writeInt(this.rank);
        // writeParcelable also records the schedule's class name, and a null schedule is written
        // as a null marker.
        dest.writeParcelable(this.schedule, flags);
    }

    public TrainingPlanParentEntity() {
    }

    protected TrainingPlanParentEntity(Parcel in) {
        this.duration = in.readInt();
        this.times = in.readInt();
        this.calorie = in.readInt();
        this.rank = in.readInt();
        // The class loader is needed to find TrainingPlanScheduleBean from the class name written
        // above; a null marker reads back as null.
        this.schedule = in.readParcelable(TrainingPlanScheduleBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<TrainingPlanParentEntity> CREATOR = new Parcelable.Creator<TrainingPlanParentEntity>() {
        @Override
        public TrainingPlanParentEntity createFromParcel(Parcel source) {
            return new TrainingPlanParentEntity(source);
        }

        @Override
        public TrainingPlanParentEntity[] newArray(int size) {
            return new TrainingPlanParentEntity[size];
        }
    };
}
