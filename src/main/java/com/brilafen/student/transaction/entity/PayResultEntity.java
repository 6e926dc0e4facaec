/*
 * Holds a numeric id and a ParamsEntity through plain getters and setters with no checks. Until
 * set, id reads 0 and params null.
 */
package com.brilafen.student.transaction.entity;

public class PayResultEntity {
    private int id;
    private ParamsEntity params;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ParamsEntity getParams() {
        return params;
    }

    public void setParams(ParamsEntity params) {
        this.params = params;
    }
}
