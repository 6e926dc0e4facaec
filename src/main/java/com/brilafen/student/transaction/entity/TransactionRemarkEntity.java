package com.brilafen.student.transaction.entity;

/**
 * The JSON inside an order's remark: its text.
 */
public class TransactionRemarkEntity {
    private String text;

    /**
     * This is null when the remark JSON has no text key.
     */
    public String getText() {
        return text;
    }
}
