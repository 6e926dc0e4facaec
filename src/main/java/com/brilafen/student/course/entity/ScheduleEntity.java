/*
 * Pairs a list of calendar entries with a list of CourseEntity items as one result object. It is
 * not Parcelable.
 */
package com.brilafen.student.course.entity;

import java.util.List;

public class ScheduleEntity {
    /**
     * Both lists are public fields as well as having accessors, so code can replace them directly
     * without the setters. Either list may be null.
     */
    public List<ScheduleCalendarEntity> calendar;
    public List<CourseEntity> schedule_datas;

    public List<CourseEntity> getSchedule_datas() {
        return schedule_datas;
    }

    public void setSchedule_datas(List<CourseEntity> schedule_datas) {
        this.schedule_datas = schedule_datas;
    }

    public List<ScheduleCalendarEntity> getCalendar() {
        return calendar;
    }

    public void setCalendar(List<ScheduleCalendarEntity> calendar) {
        this.calendar = calendar;
    }
}
