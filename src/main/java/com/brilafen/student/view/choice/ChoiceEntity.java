package com.brilafen.student.view.choice;

/**
 * One option of a multi-choice list: an id (1 for listed options, 100 for free text in the
 * feedback dialog) and the text shown and sent.
 */
public class ChoiceEntity {

    private int id;
    private String name;

    public ChoiceEntity(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
