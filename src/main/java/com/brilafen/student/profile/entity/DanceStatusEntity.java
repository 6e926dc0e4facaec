/*
 * Holds one row's choice of dance category, grade and series, each of which may be null until
 * picked. BabyInfoPresenter serializes a list of these to JSON for the dance grades field and
 * drops rows where all three are null.
 */
package com.brilafen.student.profile.entity;

import com.brilafen.student.appointment.entity.CategoryEntity;
import com.brilafen.student.appointment.entity.GradeEntity;
import com.brilafen.student.appointment.entity.SeriesEntity;

public class DanceStatusEntity {

    private CategoryEntity dances;
    private GradeEntity grade;
    private SeriesEntity series;

    public CategoryEntity getDances() {
        return dances;
    }

    public void setDances(CategoryEntity dances) {
        this.dances = dances;
    }

    public GradeEntity getGrade() {
        return grade;
    }

    public void setGrade(GradeEntity grade) {
        this.grade = grade;
    }

    public SeriesEntity getSeries() {
        return series;
    }

    public void setSeries(SeriesEntity series) {
        this.series = series;
    }

}
