/*
 * Binds CourseBriefContact.IView to a newly built CourseBriefModel and adds no request methods of
 * its own.
 */
package com.brilafen.student.course.presenter;

import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.course.model.CourseBriefModel;
import com.brilafen.student.course.presenter.contact.CourseBriefContact;

public class CourseBriefPresenter extends RxPresenter<CourseBriefContact.IView, CourseBriefModel> {
    public CourseBriefPresenter() {
        mModel = new CourseBriefModel();
    }
}
