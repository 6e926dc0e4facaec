/*
 * Holds one selectable course entry: a name, an index, a schedule id and a start time. Its three
 * constructors fill different subsets of the fields, and any field a constructor skips stays 0.
 */
package com.brilafen.student.main.entity;

public class BuyCourseBEntity {
    private String name;
    private int index;
    private int tch_schedule_id, start_time;

    /**
     * Leaves index at 0.
     */
    public BuyCourseBEntity(String name, int tch_schedule_id, int start_time) {
        this.name = name;
        this.tch_schedule_id = tch_schedule_id;
        this.start_time = start_time;
    }

    public BuyCourseBEntity(String name, int index, int tch_schedule_id, int start_time) {
        this.name = name;
        this.index = index;
        this.tch_schedule_id = tch_schedule_id;
        this.start_time = start_time;
    }

    /**
     * Leaves tch_schedule_id and start_time at 0, so code reading those values from an entry built
     * here gets 0.
     */
    public BuyCourseBEntity(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public int getTch_schedule_id() {
        return tch_schedule_id;
    }

    public void setTch_schedule_id(int tch_schedule_id) {
        this.tch_schedule_id = tch_schedule_id;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
