/*
 * Holds one plan category: an id, an is_order value, a name and its courses. It is Parcelable, and
 * its course list is written and rebuilt through TrainingPlanEntity's CREATOR, so these objects
 * form the middle level of the tree that AllPlanEntity serializes. The write and read order of the
 * four fields must match.
 */
package com.brilafen.student.trainingplan.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TrainingPlanListEntity implements Parcelable {

    private int category_id;
    /**
     * is_order is a plain int; no values are checked here.
     */
    private int is_order;

    public int getIs_order() {
        return is_order;
    }

    public void setIs_order(int is_order) {
        this.is_order = is_order;
    }

    private String category_name;
    private List<TrainingPlanEntity> course_list;

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public List<TrainingPlanEntity> getCourse_list() {
        return course_list;
    }

    public void setCourse_list(List<TrainingPlanEntity> course_list) {
        this.course_list = course_list;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is category_id, is_order, category_name, course_list, matching the Parcel
        // constructor.
        dest.writeInt(this.category_id);
        dest.writeInt(this.is_order);
        dest.writeString(this.category_name);
        // Each course is written by its own writeToParcel after a length prefix; a null list is
        // written as -1.
        dest.writeTypedList(this.course_list);
    }

    public TrainingPlanListEntity() {
    }

    protected TrainingPlanListEntity(Parcel in) {
        this.category_id = in.readInt();
        this.is_order = in.readInt();
        this.category_name = in.readString();
        // createTypedArrayList turns the -1 length back into null, and otherwise builds each
        // course with TrainingPlanEntity.CREATOR.
        this.course_list = in.createTypedArrayList(TrainingPlanEntity.CREATOR);
    }

    public static final Parcelable.Creator<TrainingPlanListEntity> CREATOR = new Parcelable.Creator<TrainingPlanListEntity>() {
        @Override
        public TrainingPlanListEntity createFromParcel(Parcel source) {
            return new TrainingPlanListEntity(source);
        }

        @Override
        public TrainingPlanListEntity[] newArray(int size) {
            return new TrainingPlanListEntity[size];
        }
    };
}
