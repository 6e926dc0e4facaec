/*
 * Only places a SpecialDetailModel in the RxPresenter base; this presenter adds no requests or
 * view calls of its own.
 */
package com.brilafen.student.course.presenter;

import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.course.model.SpecialDetailModel;
import com.brilafen.student.course.presenter.contact.SpecialDetailContact;

public class SpecialDetailPresenter extends RxPresenter<SpecialDetailContact.IView, SpecialDetailModel> implements SpecialDetailContact.IPresenter {

    public SpecialDetailPresenter() {
        mModel = new SpecialDetailModel();
    }
}
