package com.brilafen.student.transaction.entity;

/**
 * One order of the order history: amount, creation time in Unix seconds, status, and a remark
 * holding JSON (TransactionRemarkEntity).
 */
public class TransactionEntity {
    private String amount;
    private int create_time;
    private int status;
    /**
     * This is JSON text, not display text. Parse it into TransactionRemarkEntity and show that
     * text field.
     */
    private String remark;

    public String getAmount() {
        return amount;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }
}
