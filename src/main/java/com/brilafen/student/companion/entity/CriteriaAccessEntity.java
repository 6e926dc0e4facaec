package com.brilafen.student.companion.entity;

/**
 * One evaluated item of a lesson check (parsed from a JSON array): the item name and its score.
 */
public class CriteriaAccessEntity {

    /**
     * Filled from the JSON array by field name; read only through getters.
     */
    private String item;
    private int value;

    public String getItem() {
        return item;
    }

    public int getValue() {
        return value;
    }
}
