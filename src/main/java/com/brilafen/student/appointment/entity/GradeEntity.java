package com.brilafen.student.appointment.entity;

/**
 * A grade within a dance series; its id selects the groups offered.
 */
public class GradeEntity {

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
