/*
 * Fetches the fitness class list for one class type and status, then passes the list or the error
 * text to the view. It uses the FitnessModel in mModel and the user and token from GlobalSetting,
 * and it tracks the request through subscribe.
 */
package com.brilafen.student.course.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.course.entity.FitnessCourseEntity;
import com.brilafen.student.course.model.FitnessModel;
import com.brilafen.student.course.presenter.contact.FitnessContract;
import com.brilafen.student.profile.entity.UserEntity;

import java.util.List;

public class FitnessCoursePresenter extends RxPresenter<FitnessContract.IView, FitnessModel> implements FitnessContract.IPresenter {

    public FitnessCoursePresenter() {
        mModel = new FitnessModel();
    }

    public void getFitnessList(int classType, int status) {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        // With no signed-in user the uid is sent as an empty string rather than skipping the
        // request. Both failure paths end in showError.
        subscribe(mModel.getFitnessList(userInfo!=null?userInfo.getUid():"", token, classType, status, new ModelCallBack<List<FitnessCourseEntity>>() {
            @Override
            public void onSuccess(List<FitnessCourseEntity> fitnessCourseEntities) {
                mView.showFitnessList(fitnessCourseEntities);
            }

            @Override
            public void onError(String s) {
                mView.showError(s);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }
}
