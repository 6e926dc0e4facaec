package com.brilafen.student.room.entity;

/**
 * The class whose equipment check passed, kept as JSON in GlobalSetting so the check is not run
 * again for the same class.
 */
public class CheckCourseEntity {
    /**
     * A new instance has class_id 0 until set.
     */
    private int class_id;

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }
}
