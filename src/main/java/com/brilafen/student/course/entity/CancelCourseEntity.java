package com.brilafen.student.course.entity;

/**
 * Body of DELETE /v1/stu_schedule/id/{stu_schedule_id}. Callers only take its arrival as success
 * and read no field of it.
 */
public class CancelCourseEntity {
}
