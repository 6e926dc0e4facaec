package com.brilafen.student.trainingplan.entity;

/**
 * One student of the training ranking: name, picture and minutes trained.
 */
public class RankingListEntity {
    private String stu_name;
    private String stu_img;
    /**
     * These are minutes trained, so 90 means an hour and a half.
     */
    private int duration;

    public String getStu_name() {
        return stu_name;
    }

    public String getStu_img() {
        return stu_img;
    }

    public int getDuration() {
        return duration;
    }
}
