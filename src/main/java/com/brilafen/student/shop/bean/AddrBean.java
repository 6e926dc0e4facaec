/*
 * Read-only holder of a name, phone, postal code and address, all text; the class only reads them
 * through getters and never sets them.
 */
package com.brilafen.student.shop.bean;

/**
 * The user's delivery address for shop orders.
 */
public class AddrBean {
    private String name;
    private String phone;
    private String zip_code;
    private String addr;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getZip_code() {
        return zip_code;
    }

    public String getAddr() {
        return addr;
    }
}
