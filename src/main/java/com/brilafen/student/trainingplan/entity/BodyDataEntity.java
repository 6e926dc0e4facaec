package com.brilafen.student.trainingplan.entity;

/**
 * The user's last body data: stature and weight as text, body fat as a fraction (0.25 is 25%).
 */
public class BodyDataEntity {
    private String stature;
    private String weight;
    /**
     * This is a fraction, not a percent. Multiply by 100 for display, so 0.25 shows as 25%.
     */
    private double body_fat_input;

    public String getStature() {
        return stature;
    }

    public String getWeight() {
        return weight;
    }

    public double getBody_fat_input() {
        return body_fat_input;
    }
}
