/*
 * Pairs the manager course view with a ManagerCourseModel built in the constructor, and declares
 * no request methods of its own.
 */
package com.brilafen.student.course.presenter;

import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.course.model.ManagerCourseModel;
import com.brilafen.student.course.presenter.contact.ManagerCourseContact;

public class ManagerCoursePresenter extends RxPresenter<ManagerCourseContact.IView, ManagerCourseModel> implements ManagerCourseContact.IPresenter{

    public ManagerCoursePresenter() {
        mModel = new ManagerCourseModel();
    }
}
