package com.brilafen.student.main.entity;

/**
 * One day of the body data history: body fat rate, BMI and weight measured that day.
 */
public class BodyHistoryEntity {

    private int day;
    // a rate, e.g. 0.25
    private float body_fat;
    private float bmi;
    private String weight;

    public BodyHistoryEntity() {
    }

    /**
     * Sets only day and body fat. bmi stays 0 and weight null, so such entries carry no BMI or
     * weight.
     */
    public BodyHistoryEntity(int day, float body_fat) {
        this.day = day;
        this.body_fat = body_fat;
    }

    public int getDay() {
        return day;
    }

    public float getBody_fat() {
        return body_fat;
    }

    public float getBmi() {
        return bmi;
    }

    public String getWeight() {
        return weight;
    }
}
