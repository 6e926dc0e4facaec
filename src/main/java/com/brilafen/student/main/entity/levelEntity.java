package com.brilafen.student.main.entity;

/**
 * One course level of the level filter.
 */
public class levelEntity {

    /**
     * The only field: the level label shown in the filter.
     */
    private String name;

    public String getName() {
        return name;
    }
}
