/*
 * Carries one companion report between screens as a Parcelable. writeToParcel flattens the scalar
 * fields and then three typed lists, and the Parcel constructor, reached through CREATOR, reads
 * them back in the same order. Each list element is written by its own type's writeToParcel and
 * rebuilt with that type's CREATOR, so the element types must stay Parcelable. The class exposes
 * only getters, and the Parcel constructor is the only code here that assigns the fields.
 */
package com.brilafen.student.companion.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A companion report in detail: teacher, comments, scores and the lists of performance, practice
 * and quality results. Handed to LearningReportActivity as the Parcelable extra
 * "last_report_key".
 */
public class DetailEntity implements Parcelable {

    private int id;
    private String course_name;
    // 2 = a course plan, where the first and the last lesson show their checks
    private int course_type;
    private int course_plan_idx;
    private int course_plan_total;
    private String ending_comment;
    private String tch_name;
    private String tch_avatar;
    private String tch_university;
    // "0" = the parent has not rated the teacher yet
    private String tch_score;
    private String tch_comment;
    /**
     * The three lists may be null. writeTypedList records null as a missing list and
     * createTypedArrayList hands null back, so a null list comes through a round trip still null
     * rather than empty.
     */
    private List<PerformanceEntity> performance;
    private List<PracticeLabelEntity> practice;
    private List<QualityEntity> comprehensive_quality;

    public int getId() {
        return id;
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

    public int getCourse_plan_total() {
        return course_plan_total;
    }

    public String getEnding_comment() {
        return ending_comment;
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

    public String getTch_score() {
        return tch_score;
    }

    public String getTch_comment() {
        return tch_comment;
    }

    public List<PerformanceEntity> getPerformance() {
        return performance;
    }

    public List<PracticeLabelEntity> getPractice() {
        return practice;
    }

    public List<QualityEntity> getComprehensive_quality() {
        return comprehensive_quality;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only plain values and nested Parcelables, with no
        // file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeInt(this.id);
        // writeString accepts null and readString returns it as null, so an unset string field
        // survives parcelling unchanged.
        dest.writeString(this.course_name);
        dest.writeInt(this.course_type);
        dest.writeInt(this.course_plan_idx);
        dest.writeInt(this.course_plan_total);
        dest.writeString(this.ending_comment);
        dest.writeString(this.tch_name);
        dest.writeString(this.tch_avatar);
        dest.writeString(this.tch_university);
        dest.writeString(this.tch_score);
        dest.writeString(this.tch_comment);
        // The lists go after every scalar. A new field has to be written and read at the same
        // position in both methods.
        dest.writeTypedList(this.performance);
        dest.writeTypedList(this.practice);
        dest.writeTypedList(this.comprehensive_quality);
    }

    /**
     * Leaves ints at 0 and every reference null, including the three lists.
     */
    public DetailEntity() {
    }

    /**
     * Reads must mirror writeToParcel exactly. One swapped pair, such as reading course_plan_idx
     * before course_type, would put the plan index into course_type and shift every value read
     * after it.
     */
    protected DetailEntity(Parcel in) {
        this.id = in.readInt();
        this.course_name = in.readString();
        this.course_type = in.readInt();
        this.course_plan_idx = in.readInt();
        this.course_plan_total = in.readInt();
        this.ending_comment = in.readString();
        this.tch_name = in.readString();
        this.tch_avatar = in.readString();
        this.tch_university = in.readString();
        this.tch_score = in.readString();
        this.tch_comment = in.readString();
        // Builds a new ArrayList of elements through the element type's CREATOR, or returns null
        // when the writer wrote a null list.
        this.performance = in.createTypedArrayList(PerformanceEntity.CREATOR);
        this.practice = in.createTypedArrayList(PracticeLabelEntity.CREATOR);
        this.comprehensive_quality = in.createTypedArrayList(QualityEntity.CREATOR);
    }

    /**
     * Parcel finds this through the public static final field named CREATOR when it rebuilds a
     * DetailEntity, including inside an Intent extra.
     */
    public static final Creator<DetailEntity> CREATOR = new Creator<DetailEntity>() {
        @Override
        public DetailEntity createFromParcel(Parcel source) {
            return new DetailEntity(source);
        }

        @Override
        public DetailEntity[] newArray(int size) {
            // Only allocates the array. Its slots stay null until Parcel fills them.
            return new DetailEntity[size];
        }
    };
}
