package com.brilafen.student.course.entity;

import java.util.List;

/**
 * A course category with its courses, one tab per course, on the choose-teacher screen.
 */
public class ChooseTeacherEntity {

    private String name;
    private int plan_hours;
    // may be empty: the tag is then shown without a level
    private String level;
    /**
     * One tab is made per entry, so this list's order is the tab order.
     */
    private List<CategoryEntity> course_list;

    public String getName() {
        return name;
    }

    public int getPlan_hours() {
        return plan_hours;
    }

    public String getLevel() {
        return level;
    }

    public List<CategoryEntity> getCourse_list() {
        return course_list;
    }
}
