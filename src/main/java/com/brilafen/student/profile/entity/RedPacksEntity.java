/*
 * Describes one red pack by its grade_id, an integer redpack amount and an integer status flag,
 * with plain accessors.
 */
package com.brilafen.student.profile.entity;

public class RedPacksEntity {
    private int grade_id;
    private int redpack;
    /**
     * setStatus stores any int as given, so values other than the two described pass through
     * unchecked.
     */
    private int status;//1提取0 为不可提取

    public int getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public int getRedpack() {
        return redpack;
    }

    public void setRedpack(int redpack) {
        this.redpack = redpack;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
