/*
 * Wraps a CourseTrainEntity as a row of a sectioned list from BaseRecyclerViewAdapterHelper: one
 * constructor builds a header row with a title, the other a content row holding the item.
 */
package com.brilafen.student.trainingplan.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CourseApplySectionEntity extends SectionEntity<CourseTrainEntity> {
    public CourseApplySectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CourseApplySectionEntity(CourseTrainEntity courseTrain) {
        super(courseTrain);
    }
}
