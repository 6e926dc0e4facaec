/*
 * Connects the fitness course status screen to its model. Each public method reads the stored uid,
 * which stays an empty string when no user info is stored, and for two of them also the stored
 * token. It then asks the model for a request and hands it to the inherited subscribe. Results
 * come back through a ModelCallBack: success calls one view method, and both failure branches pass
 * a message to showError.
 */
package com.brilafen.student.course.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.course.entity.CancelCourseEntity;
import com.brilafen.student.course.entity.FitnessClassCourseEntity;
import com.brilafen.student.course.model.FitnessCourseStatusModel;
import com.brilafen.student.course.presenter.contact.FitnessCourseStatusContact;
import com.brilafen.student.main.entity.SugListEntity;
import com.brilafen.student.profile.entity.UserEntity;

import java.util.List;

public class FitnessCourseStatusPresenter extends RxPresenter<FitnessCourseStatusContact.IView, FitnessCourseStatusModel> implements FitnessCourseStatusContact.IPresenter{

    /**
     * The model is created eagerly so every request method can use mModel without a null check.
     */
    public FitnessCourseStatusPresenter() {
        mModel = new FitnessCourseStatusModel();
    }


    @Override
    public void getClassCourseInfo(int scheduleStaus) {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        // An absent user yields an empty uid rather than null, so the request is still sent.
        String uid = "";
        if (userInfo != null) {
            uid = userInfo.getUid();
        }
        // scheduleStaus is passed through unchanged; the model decides what each status value
        // means.
        subscribe(mModel.getClassCourseInfo(uid, token, scheduleStaus, new ModelCallBack<List<FitnessClassCourseEntity>>() {
            @Override
            public void onSuccess(List<FitnessClassCourseEntity> fitnessClassCourseEntity) {
                mView.showClassCourseInfo(fitnessClassCourseEntity);
            }

            @Override
            public void onError(String errorMag) {
                mView.showError(errorMag);
            }

            @Override
            public void onApiException(ApiException apiException) {
                // An ApiException contributes only its message here; its code is not looked at.
                mView.showError(apiException.getMessage());
            }
        }));
    }


    @Override
    public void getRecommendList(int page, int size) {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        // Unlike the other two methods, no token is read or sent for the recommend list.
        String uid = "";
        if (userInfo != null) {
            uid = userInfo.getUid();
        }
        subscribe(mModel.getRecommendList(uid, page, size, new ModelCallBack<List<SugListEntity>>() {
            @Override
            public void onSuccess(List<SugListEntity> list) {
                mView.showRecommendList(list);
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

    @Override
    public void getCancelCourse(int stu_schedule_id) {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        String uid = "";
        if (userInfo != null) {
            uid = userInfo.getUid();
        }
        // Argument order differs from getClassCourseInfo: the schedule id comes first, then uid
        // and token.
        subscribe(mModel.getCancelCourse(stu_schedule_id, uid, token,  new ModelCallBack<CancelCourseEntity>() {
            @Override
            public void onSuccess(CancelCourseEntity cancelCourseEntity) {
                // The returned CancelCourseEntity is not used; the view is only told that the
                // cancel succeeded.
                mView.cancelCourseSuccess();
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
