package com.brilafen.student.main.entity;

/**
 * Body of GET /v1/activity/annual/report, passed on to MainContact.IView.showCheckPopResult:
 * pop says whether the annual report is out for this student.
 */
public class CheckPopEntity {
    /**
     * Defaults to false, so unless set, the annual report counts as not out.
     */
    private boolean pop;

    public boolean isPop() {
        return pop;
    }
}
