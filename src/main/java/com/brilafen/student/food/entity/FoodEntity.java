package com.brilafen.student.food.entity;

/**
 * One food of the food list. expand is not read from the server: it is the row's local
 * expanded/collapsed state.
 */
public class FoodEntity {

    // 1 = measured in ml, otherwise in g
    private int id;
    private String name;
    private String qlw_image_url;
    /**
     * Kept as the text received; parse it before doing any arithmetic.
     */
    private String calory;
    private String weight;
    private String units_text;
    // 1 = 推荐, 2 = 适量, 3 = 少食
    private int health_light;
    private boolean expand;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getQlw_image_url() {
        return qlw_image_url;
    }

    public String getCalory() {
        return calory;
    }

    public String getWeight() {
        return weight;
    }

    public String getUnits_text() {
        return units_text;
    }

    public int getHealth_light() {
        return health_light;
    }

    public boolean isExpand() {
        return expand;
    }

    /**
     * A newly loaded list starts with every row collapsed, since the field defaults to false and
     * only this setter changes it.
     */
    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
