package com.brilafen.student.profile.entity;

/**
 * One grade of the grade list; id / 10 is the grade's banner level.
 */
public class GradeitemEntity {
    /**
     * Banner level uses integer division, e.g. id 35 gives level 3.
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
