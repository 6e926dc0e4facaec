/*
 * Loads course category data for one course and forwards it to the view. getCourseCategoryInfo
 * calls ChooseTeacherModel.getCourseCategory and hands the returned Disposable to
 * RxPresenter.subscribe. Both kinds of error end in mView.showError, and an ApiException is
 * reduced to its message.
 */
package com.brilafen.student.course.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.course.entity.ChooseTeacherEntity;
import com.brilafen.student.course.model.ChooseTeacherModel;
import com.brilafen.student.course.presenter.contact.ChooseTeacherContact;

public class ChooseTeacherPresenter extends RxPresenter<ChooseTeacherContact.IView, ChooseTeacherModel>
       implements ChooseTeacherContact.IPresenter {

    public ChooseTeacherPresenter() {
        // The model is built in the constructor, so mModel is set before any request method can
        // use it.
        mModel = new ChooseTeacherModel();
    }

    @Override
    public void getCourseCategoryInfo(int courseSId) {
        // Only courseSId is sent; no user id or token goes with this request.
        subscribe(mModel.getCourseCategory(courseSId,new ModelCallBack<ChooseTeacherEntity>() {
            @Override
            public void onSuccess(ChooseTeacherEntity chooseTeacherEntity) {
                mView.showCourseCategory(chooseTeacherEntity);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }
}
