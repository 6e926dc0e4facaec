package com.brilafen.student.profile.entity;

/**
 * Bean account of a user (UserEntity.account_info). What is left to spend is total minus frozen,
 * expired and cost.
 */
public class AccountEntity {
    /**
     * Whole bean counts. The balance is derived, not stored: e.g. total 100, frozen 10, expired 5
     * and cost 20 leave 65.
     */
    private int total;
    private int frozen;
    private int expired;
    private int cost;

    public int getTotal() {
        return total;
    }

    public int getFrozen() {
        return frozen;
    }

    public int getExpired() {
        return expired;
    }

    public int getCost() {
        return cost;
    }
}
