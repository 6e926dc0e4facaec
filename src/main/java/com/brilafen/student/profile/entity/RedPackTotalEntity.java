/*
 * Holds three integer totals, award, cashed and count, each 0 until its setter runs, with no check
 * tying them to one another.
 */
package com.brilafen.student.profile.entity;

public class RedPackTotalEntity {
    private int award;
    private int cashed;
    private int count;

    public int getAward() {
        return award;
    }

    public void setAward(int award) {
        this.award = award;
    }

    public int getCashed() {
        return cashed;
    }

    public void setCashed(int cashed) {
        this.cashed = cashed;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
