package com.brilafen.student.shop.bean;

/**
 * Gold coin account: what is left is total minus cost.
 */
public class GoldTotalBean {
    /**
     * The coins left are total minus cost. For example, 500 - 120 leaves 380.
     */
    private int total;
    private int cost;

    public int getTotal() {
        return total;
    }

    public int getCost() {
        return cost;
    }
}
