/*
 * Holds a grade number, a next_count value and a list of GradeitemEntity items, with getters and
 * setters only.
 */
package com.brilafen.student.profile.entity;

import java.util.List;

public class GradeStatusEntity {

    private int grade;
    private int next_count;
    /**
     * Stays null until setGrades is called; the int fields default to 0.
     */
    private List<GradeitemEntity> grades;

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getNext_count() {
        return next_count;
    }

    public void setNext_count(int next_count) {
        this.next_count = next_count;
    }

    public List<GradeitemEntity> getGrades() {
        return grades;
    }

    public void setGrades(List<GradeitemEntity> grades) {
        this.grades = grades;
    }
}
