package com.brilafen.student.shop.bean;

import java.util.List;

/**
 * Daily sign-in state: days signed in a row, whether today is signed, and the gold awarded on
 * each of the next days.
 */
public class SignInfoBean {
    private int count;
    private boolean signed;
    /**
     * This holds the gold for each coming day in order. It is null when the answer omits it, so
     * check before reading.
     */
    private List<Integer> future_days_award;

    public int getCount() {
        return count;
    }

    public boolean isSigned() {
        return signed;
    }

    public List<Integer> getFuture_days_award() {
        return future_days_award;
    }
}
