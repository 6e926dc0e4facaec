package com.brilafen.student.course.entity;

/**
 * One lesson of an adult course plan in the course status list.
 */
public class AdultCourseEntity {

    private String category_detail_name;
    private int start_time;
    // 1 = 待上课, 2 and 3 = 取消, 4 = 进行中, 5 = 已结束
    private int status;
    // playback address, empty when there is none
    private String video;

    public String getCategory_detail_name() {
        return category_detail_name;
    }

    public int getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Check for empty as well as null before offering playback. VideoPlaybackActivity plays
     * nothing for an empty address.
     */
    public String getVideo() {
        return video;
    }
}
