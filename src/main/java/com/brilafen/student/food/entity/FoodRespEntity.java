/*
 * Response body for the food list request, holding its list of food entries.
 */
package com.brilafen.student.food.entity;

import java.util.List;

public class FoodRespEntity {

    private List<FoodEntity> data;

    public List<FoodEntity> getData() {
        return data;
    }

    public void setData(List<FoodEntity> data) {
        this.data = data;
    }

}
