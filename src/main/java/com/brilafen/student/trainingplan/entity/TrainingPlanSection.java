/*
 * Wraps either a header title or a TrainingPlanEntity as one row of a sectioned list built on
 * SectionEntity, and adds the two ints described in the field comments. The constructors differ
 * only in which of those ints they set. Any int left unset stays 0.
 */
package com.brilafen.student.trainingplan.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 训练计划小标题
 */

public class TrainingPlanSection extends SectionEntity<TrainingPlanEntity> {

    private int category_id;// 分类id：1：课程表 2：查看预约表演课 3：选课列表
    private int is_order;// 是否预约了线上课程：0:还没预约，1：已预约
    public TrainingPlanSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public TrainingPlanSection(boolean isHeader, String header, int category_id) {
        super(isHeader, header);
        this.category_id = category_id;
    }

    public TrainingPlanSection(boolean isHeader, String header, int category_id, int is_order) {
        super(isHeader, header);
        this.category_id = category_id;
        this.is_order = is_order;
    }

    public TrainingPlanSection(TrainingPlanEntity trainingPlanSection) {
        super(trainingPlanSection);
    }

    /**
     * Neither item constructor sets is_order, so item rows keep 0 unless setIs_order is called
     * later.
     */
    public TrainingPlanSection(TrainingPlanEntity trainingPlanSection, int category_id) {
        super(trainingPlanSection);
        this.category_id = category_id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getIs_order() {
        return is_order;
    }

    public void setIs_order(int is_order) {
        this.is_order = is_order;
    }
}
