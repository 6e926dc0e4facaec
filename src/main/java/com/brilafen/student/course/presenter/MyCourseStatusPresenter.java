/*
 * Fetches the adult course list for one status value. It hands the list to the view, or sends an
 * error message to showError from either failure path.
 */
package com.brilafen.student.course.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.course.entity.AdultCourseEntity;
import com.brilafen.student.course.model.MyCourseStatusModel;
import com.brilafen.student.course.presenter.contact.MyCourseStatusContact;

import java.util.List;

public class MyCourseStatusPresenter extends RxPresenter<MyCourseStatusContact.IView, MyCourseStatusModel> implements MyCourseStatusContact.IPresenter{

    public MyCourseStatusPresenter() {
        mModel = new MyCourseStatusModel();
    }

    @Override
    public void getCourseList(int statue) {
        // No uid or token is read here; statue is the only value passed to the model.
        subscribe(mModel.getCourseList(statue,new ModelCallBack<List<AdultCourseEntity>>(){

            @Override
            public void onSuccess(List<AdultCourseEntity> adultCourseEntityList) {
                mView.showCourseList(adultCourseEntityList);
            }

            @Override
            public void onError(String errorMag) {
                mView.showError(errorMag);
            }

            @Override
            public void onApiException(ApiException apiException) {
                mView.showError(apiException.getMessage());
            }
        }));
    }
}
