/*
 * Carries one token string through a plain getter and setter.
 */
package com.brilafen.student.profile.entity;

/**
 * @Description 七牛token
 */

public class QNTokenEntity {

    String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
