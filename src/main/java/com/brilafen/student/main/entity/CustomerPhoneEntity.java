package com.brilafen.student.main.entity;

/**
 * The customer service phone number offered on the contact dialogs.
 */
public class CustomerPhoneEntity {

    private String phone;

    public String getPhone() {
        return phone;
    }
}
