/*
 * Response body for the suggestion request, holding the suggestion entries that FoodPresenter
 * turns into plain names.
 */
package com.brilafen.student.food.entity;

import java.util.List;

public class SugRespEntity {

    private List<SuggestEntity> suggestions;

    public List<SuggestEntity> getSuggestions() {
        return suggestions;
    }

    public void setSuggestions(List<SuggestEntity> suggestions) {
        this.suggestions = suggestions;
    }
}
