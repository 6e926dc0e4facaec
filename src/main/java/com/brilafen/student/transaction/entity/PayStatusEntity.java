package com.brilafen.student.transaction.entity;

/**
 * State of a payment: 0, 1 and 3 open the result page, 4 failed, 5 timed out.
 */
public class PayStatusEntity {
    /**
     * An answer without status leaves 0, which counts as opening the result page.
     */
    private int status;

    public int getStatus() {
        return status;
    }
}
