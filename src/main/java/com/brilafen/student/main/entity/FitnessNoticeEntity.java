package com.brilafen.student.main.entity;

import java.util.List;

/**
 * One notice block of a fitness course: a title and its lines.
 */
public class FitnessNoticeEntity {

    private String name;
    /**
     * Lines of the notice in display order; null unless the parsed data sets it.
     */
    private List<String> content;

    public String getName() {
        return name;
    }

    public List<String> getContent() {
        return content;
    }
}
