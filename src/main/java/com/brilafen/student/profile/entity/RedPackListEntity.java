package com.brilafen.student.profile.entity;

/**
 * One red pack record. category 1 is received, 2 is a withdrawal (status 1 still in progress);
 * award is in fen; times are in Unix seconds.
 */
public class RedPackListEntity {
    /**
     * Amount in fen, so 250 means 2.50 yuan.
     */
    private int award;
    private int category;
    private int status;
    /**
     * Unix seconds in an int; multiply as a long when converting to milliseconds.
     */
    private int create_time;
    private int update_time;

    public int getAward() {
        return award;
    }

    public int getCategory() {
        return category;
    }

    public int getStatus() {
        return status;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getUpdate_time() {
        return update_time;
    }
}
