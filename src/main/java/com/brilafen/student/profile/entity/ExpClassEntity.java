/*
 * Pairs one CourseEntity with one LiveEntity in a single holder; both are null until set and are
 * returned by reference.
 */
package com.brilafen.student.profile.entity;

import com.brilafen.student.course.entity.CourseEntity;
import com.brilafen.student.room.entity.LiveEntity;

public class ExpClassEntity {
    private CourseEntity course;
    private LiveEntity live;

    public CourseEntity getCourse() {
        return course;
    }

    public void setCourse(CourseEntity course) {
        this.course = course;
    }

    public LiveEntity getLive() {
        return live;
    }

    public void setLive(LiveEntity live) {
        this.live = live;
    }
}
