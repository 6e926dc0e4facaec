package com.brilafen.student.profile.entity;

/**
 * A grade red pack already withdrawn or being withdrawn (status 1 is in progress).
 */
public class CashAwardEntity {
    private int grade;
    /**
     * Only 1 is given a meaning; other values are not told apart here.
     */
    private int status;

    public int getGrade() {
        return grade;
    }

    public int getStatus() {
        return status;
    }
}
