/*
 * Plain mutable holder of an int flag and a string, with no Parcelable support, so it cannot go
 * into a Parcel or Bundle as it stands.
 */
package com.brilafen.student.course.entity;

public class HasOrderEntity {

    private int has_order;
    private String demo;

    public int getHas_order() {
        return has_order;
    }

    public void setHas_order(int has_order) {
        this.has_order = has_order;
    }

    public String getDemo() {
        return demo;
    }

    public void setDemo(String demo) {
        this.demo = demo;
    }

    /**
     * Sets only has_order; demo stays null.
     */
    public HasOrderEntity(int has_order) {
        this.has_order = has_order;
    }

    public HasOrderEntity() {
    }
}
