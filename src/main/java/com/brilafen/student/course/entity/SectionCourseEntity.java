/*
 * Row type for a sectioned BaseQuickAdapter list. The header constructor makes a title row, and
 * the CourseEntity constructor makes an item row that holds the course.
 */
package com.brilafen.student.course.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SectionCourseEntity extends SectionEntity<CourseEntity> {
    public SectionCourseEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SectionCourseEntity(CourseEntity courseEntity) {
        super(courseEntity);
    }
}
