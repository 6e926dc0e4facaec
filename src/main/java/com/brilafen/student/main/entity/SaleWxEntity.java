/*
 * Holds two strings, wx_id and qr_code, with plain getters and setters.
 */
package com.brilafen.student.main.entity;

public class SaleWxEntity {
    private String wx_id;
    private String qr_code;

    public String getWx_id() {
        return wx_id;
    }

    public void setWx_id(String wx_id) {
        this.wx_id = wx_id;
    }

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }
}
