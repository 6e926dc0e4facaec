/*
 * Holds one record of dance skill choices as a plain mutable bean: the waist entry keeps a list of
 * ChoiceEntity values, while each leg stretch and the sit-up keep a single ChoiceEntity. Nothing
 * is checked, so any field may be null until it is set.
 */
package com.brilafen.student.course.entity;

import com.brilafen.student.view.choice.ChoiceEntity;

import java.util.List;

/**
 * discription： 舞蹈技能
 */
public class DanceSkillEntity {

    //腰
    private List<ChoiceEntity> waist;
    //压腿立
    private ChoiceEntity leg_vertical;
    //压腿横
    private ChoiceEntity leg_horizontal;
    //压腿蛙
    private ChoiceEntity leg_frog;
    //仰卧起坐
    private ChoiceEntity situp;

    /**
     * Hands back the stored list itself, so edits made through it change this entity.
     */
    public List<ChoiceEntity> getWaist() {
        return waist;
    }

    public void setWaist(List<ChoiceEntity> waist) {
        this.waist = waist;
    }

    public ChoiceEntity getLeg_vertical() {
        return leg_vertical;
    }

    public void setLeg_vertical(ChoiceEntity leg_vertical) {
        this.leg_vertical = leg_vertical;
    }

    public ChoiceEntity getLeg_horizontal() {
        return leg_horizontal;
    }

    public void setLeg_horizontal(ChoiceEntity leg_horizontal) {
        this.leg_horizontal = leg_horizontal;
    }

    public ChoiceEntity getLeg_frog() {
        return leg_frog;
    }

    public void setLeg_frog(ChoiceEntity leg_frog) {
        this.leg_frog = leg_frog;
    }

    public ChoiceEntity getSitup() {
        return situp;
    }

    public void setSitup(ChoiceEntity situp) {
        this.situp = situp;
    }
}
