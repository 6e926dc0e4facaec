/*
 * Wraps either a CourseEntity or a ScheduleCourseEntity so one BaseQuickAdapter list can show both
 * kinds of rows. The row kind is not stored; getItemType derives it from which wrapped object is
 * present.
 */
package com.brilafen.student.course.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultiCouseEntity implements MultiItemEntity {
    public static final int TYPE_REGULAR = 1;
    public static final int TYPE_SINGLE = 2;

    /**
     * Both start null, and each constructor sets only one of them. Setters can later change either
     * one independently.
     */
    private CourseEntity courseEntity = null;
    private ScheduleCourseEntity scheduleCourseEntity = null;

    public MultiCouseEntity(CourseEntity courseEntity) {
        this.courseEntity = courseEntity;
    }

    public MultiCouseEntity(ScheduleCourseEntity scheduleCourseEntity) {
        this.scheduleCourseEntity = scheduleCourseEntity;
    }

    public CourseEntity getCourseEntity() {
        return courseEntity;
    }

    public void setCourseEntity(CourseEntity courseEntity) {
        this.courseEntity = courseEntity;
    }

    public ScheduleCourseEntity getScheduleCourseEntity() {
        return scheduleCourseEntity;
    }

    public void setScheduleCourseEntity(ScheduleCourseEntity scheduleCourseEntity) {
        this.scheduleCourseEntity = scheduleCourseEntity;
    }

    @Override
    public int getItemType() {
        // Only courseEntity decides the type. Built from a ScheduleCourseEntity, courseEntity is
        // null, so this returns TYPE_REGULAR (1). Built from a CourseEntity it returns TYPE_SINGLE
        // (2). If both fields are set, the result is 2; if both are null, it is 1.
        return courseEntity == null ? TYPE_REGULAR : TYPE_SINGLE;
    }

}
