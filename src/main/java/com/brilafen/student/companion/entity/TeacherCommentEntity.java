package com.brilafen.student.companion.entity;

/**
 * One teacher comment line; c is the comment text.
 */
public class TeacherCommentEntity {

    /**
     * Not Parcelable, so it cannot travel inside DetailEntity as the report lists do.
     */
    private String c;

    public String getC() {
        return c;
    }
}
