package com.brilafen.student.receiver.entity;

/**
 * Extra data of a push notification: its type and, for course pushes, a further JSON string
 * (CourseDataEntity) in data.
 */
public class PushCourseEntity {
    private int type;
    /**
     * JSON text inside JSON: data needs a second parse.
     */
    private String data;

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
