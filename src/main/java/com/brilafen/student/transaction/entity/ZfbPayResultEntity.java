package com.brilafen.student.transaction.entity;

/**
 * Answer of the Alipay pay info request: the payment id and the signed order string for PayTask.
 */
public class ZfbPayResultEntity {
    /**
     * id names the payment; params goes to PayTask unchanged.
     */
    private int id;
    private String params;

    public int getId() {
        return id;
    }

    public String getParams() {
        return params;
    }
}
