package com.brilafen.student.shop.bean;

/**
 * One shop order: its id, product, and the delivery's company and tracking code once shipped.
 */
public class OrderListBean {
    private int id;
    private ClothesBean product;
    /**
     * express_company and deliver_code only hold values once the order ships. Check them for null
     * before showing tracking.
     */
    private String express_company;
    private String deliver_code;

    public int getId() {
        return id;
    }

    public ClothesBean getProduct() {
        return product;
    }

    public String getExpress_company() {
        return express_company;
    }

    public String getDeliver_code() {
        return deliver_code;
    }
}
