package com.brilafen.student.profile.entity;

/**
 * One entry of the bean history. time is in Unix seconds; type 13, 14 and 15 are given-bean
 * entries whose label shows their state, and type_id names the entry for repeat and rollback.
 */
public class BeanEntity {
    private String type_desc;
    private String title;
    /**
     * Unix seconds in an int. Convert with a long multiply (1000L * time), because an int times
     * 1000 overflows.
     */
    private int time;
    /**
     * cost is kept as the server's text, unlike the int fields around it.
     */
    private String cost;
    private int type;
    private String label;
    private int type_id;

    public String getType_desc() {
        return type_desc;
    }

    public String getTitle() {
        return title;
    }

    public int getTime() {
        return time;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getType_id() {
        return type_id;
    }
}
