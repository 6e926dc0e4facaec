package com.brilafen.student.appointment.entity;

/**
 * A dance category (舞种). Kept in GlobalSetting as JSON and sent back inside the dance grades, so it stays a plain Gson bean.
 */
public class CategoryEntity {

    /**
     * Gson fills these fields by name; there are no setters.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
