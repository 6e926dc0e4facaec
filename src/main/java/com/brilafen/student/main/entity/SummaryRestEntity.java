/*
 * Wraps one int flag whose meaning is given on the field.
 */
package com.brilafen.student.main.entity;

public class SummaryRestEntity {
    /**
     * As an int, values other than 0 and 1 are accepted unchecked.
     */
    private int is_create;   //是否已提交总结. 0 否， 1 是

    public int getIs_create() {
        return is_create;
    }

    public void setIs_create(int is_create) {
        this.is_create = is_create;
    }
}
