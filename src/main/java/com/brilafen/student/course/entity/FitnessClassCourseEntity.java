package com.brilafen.student.course.entity;

/**
 * One booked fitness lesson in the fitness course status list.
 */
public class FitnessClassCourseEntity {

    /**
     * Fills {stu_schedule_id} in DELETE /v1/stu_schedule/id/{stu_schedule_id} when a 待上课 lesson is
     * cancelled.
     */
    private int stu_schedule_id;
    private String course_name;
    private int start_time;
    // 1 = 待上课 (can be cancelled)
    private int status;
    // playback address, empty when there is none
    private String video;

    public int getStu_schedule_id() {
        return stu_schedule_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public int getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    public String getVideo() {
        return video;
    }
}
