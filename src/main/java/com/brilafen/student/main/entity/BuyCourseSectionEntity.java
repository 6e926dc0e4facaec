/*
 * Wraps course entries for the library's sectioned list. Constructors that take isHeader and a
 * string build a header row with that title. The others wrap a BuyCourseBEntity as a content row.
 * Each row can also carry index, class_coins and course_id, and constructors that omit them leave
 * them 0.
 */
package com.brilafen.student.main.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class BuyCourseSectionEntity extends SectionEntity<BuyCourseBEntity> {
    private int index;
    private int class_coins, course_id;

    public BuyCourseSectionEntity(BuyCourseBEntity buyCourseBEntity) {
        super(buyCourseBEntity);
    }

    /**
     * Whether the row is treated as a header follows the isHeader value passed in.
     */
    public BuyCourseSectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public BuyCourseSectionEntity(BuyCourseBEntity buyCourseBEntity, int index) {
        super(buyCourseBEntity);
        this.index = index;
    }

    /**
     * Copies the cost and id onto the row itself, so later changes to the source course object
     * don't update them.
     */
    public BuyCourseSectionEntity(BuyCourseBEntity buyCourseBEntity, int index, int class_coins, int course_id) {
        super(buyCourseBEntity);
        this.index = index;
        this.class_coins = class_coins;
        this.course_id = course_id;
    }

    public BuyCourseSectionEntity(boolean isHeader, String header, int index) {
        super(isHeader, header);
        this.index = index;
    }

    /**
     * Header row carrying course data, so the header position can report class_coins and course_id
     * without a lookup.
     */
    public BuyCourseSectionEntity(boolean isHeader, String header, int index, int class_coins, int course_id) {
        super(isHeader, header);
        this.index = index;
        this.class_coins = class_coins;
        this.course_id = course_id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getClass_coins() {
        return class_coins;
    }

    public void setClass_coins(int class_coins) {
        this.class_coins = class_coins;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }
}
