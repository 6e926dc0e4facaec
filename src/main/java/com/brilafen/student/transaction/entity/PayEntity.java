package com.brilafen.student.transaction.entity;

/**
 * Answer of a pay request: the signed Alipay order string.
 */
public class PayEntity {
    private String info;

    public String getInfo() {
        // This is handed to Alipay's PayTask as it is; changing it breaks the signature.
        return info;
    }
}
