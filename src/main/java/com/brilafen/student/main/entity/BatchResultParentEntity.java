/*
 * Pairs a list of course results with one share object in a plain holder with getters and setters.
 */
package com.brilafen.student.main.entity;

import java.util.List;

public class BatchResultParentEntity {
    private List<CourseResultEntity> result;
    private SharePogramEntity share;

    public List<CourseResultEntity> getResult() {
        return result;
    }

    public void setResult(List<CourseResultEntity> result) {
        this.result = result;
    }

    public SharePogramEntity getShare() {
        return share;
    }

    public void setShare(SharePogramEntity share) {
        this.share = share;
    }
}
