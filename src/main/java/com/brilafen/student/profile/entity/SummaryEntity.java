package com.brilafen.student.profile.entity;

/**
 * Weight and waistline last entered for the annual report, kept as text in GlobalSetting.
 */
public class SummaryEntity {
    /**
     * Both stay as entered text, so an empty or non-numeric value is kept unchanged.
     */
    private String weight;
    private String waistline;

    public SummaryEntity(String weight, String waistline) {
        this.weight = weight;
        this.waistline = waistline;
    }

    public String getWeight() {
        return weight;
    }

    public String getWaistline() {
        return waistline;
    }
}
