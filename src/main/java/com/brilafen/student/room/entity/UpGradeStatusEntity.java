/*
 * A plain data holder for a grade-upgrade result: the current grade, next grade, next_count,
 * red_pack and an upgrade flag. It is reached only through getters and setters and has no logic of
 * its own.
 */
package com.brilafen.student.room.entity;

public class UpGradeStatusEntity {

    private int grade;
    private int next_grade;
    private int next_count;
    private int red_pack;

    public int getRed_pack() {
        return red_pack;
    }

    public void setRed_pack(int red_pack) {
        this.red_pack = red_pack;
    }

    /**
     * Read by isUpgrade, which follows the standard boolean getter naming instead of getUpgrade.
     */
    private boolean upgrade;

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getNext_grade() {
        return next_grade;
    }

    public void setNext_grade(int next_grade) {
        this.next_grade = next_grade;
    }

    public int getNext_count() {
        return next_count;
    }

    public void setNext_count(int next_count) {
        this.next_count = next_count;
    }

    public boolean isUpgrade() {
        return upgrade;
    }

    public void setUpgrade(boolean upgrade) {
        this.upgrade = upgrade;
    }
}
