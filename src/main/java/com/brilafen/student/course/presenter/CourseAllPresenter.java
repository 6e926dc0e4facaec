/*
 * Fetches one page of the user's courses, filtered by status, and shows it in the view. The user
 * id and token are read from GlobalSetting at call time and passed to CourseAllModel, and the
 * returned Disposable goes to RxPresenter.subscribe. An ApiException with code 605 also posts the
 * fd_logout_success event through FDEventBus before the error text is shown.
 */
package com.brilafen.student.course.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.course.entity.ManagerCourseEntity;
import com.brilafen.student.course.model.CourseAllModel;
import com.brilafen.student.course.presenter.contact.CourseAllContract;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.util.eventbus.FDEventBus;

import java.util.List;

public class CourseAllPresenter extends RxPresenter<CourseAllContract.IView, CourseAllModel>
             implements CourseAllContract.IPresenter {
    public CourseAllPresenter() {
        mModel = new CourseAllModel();
    }

    @Override
    public void getMyCourseList(int status, int page) {

        UserEntity user = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        // With no stored user the uid stays an empty string rather than null. The request is still
        // sent with it and with whatever token is stored.
        String uid = "";
        if(user != null){
            uid = user.getUid();
        }
        subscribe(mModel.getMyCourseList(uid, token, status, page, new ModelCallBack<List<ManagerCourseEntity>>() {
            @Override
            public void onSuccess(List<ManagerCourseEntity> managerCourseEntities) {
                mView.showMyCourseList(managerCourseEntities);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                // 605: token expired, log the user out
                if(e.getCode() == 605){
                    // Posting the event does not end the callback: the view still receives the
                    // error message afterwards.
                    FDEventBus.postEvent("fd_logout_success");
                }
                mView.showError(e.getMessage());
            }
        }));
    }
}
