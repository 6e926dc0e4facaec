package com.brilafen.student.profile.entity;

/**
 * A grade whose red pack may be opened.
 */
public class GainAwardEntity {
    /**
     * No setter: the value is set only by JSON parsing.
     */
    private int grade;

    public int getGrade() {
        return grade;
    }
}
