package com.brilafen.student.food.entity;

/**
 * One search suggestion for the food search box.
 */
public class SuggestEntity {

    private String suggestion;

    public String getSuggestion() {
        return suggestion;
    }
}
