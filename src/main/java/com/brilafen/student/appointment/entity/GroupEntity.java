package com.brilafen.student.appointment.entity;

/**
 * A class group within a grade; its id is what time slots are booked against.
 */
public class GroupEntity {

    /**
     * Gson fills these fields from the response; there are no setters.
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
