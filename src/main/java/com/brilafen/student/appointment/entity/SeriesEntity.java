package com.brilafen.student.appointment.entity;

/**
 * A series within a dance category; its id selects the grades offered.
 */
public class SeriesEntity {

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
