package com.brilafen.student.shop.bean;

/**
 * Answer of placing a shop order: the new order's id.
 */
public class OrderBean {
    private int order_id;

    /**
     * A missing order_id leaves the int default of 0.
     */
    public int getOrder_id() {
        return order_id;
    }
}
