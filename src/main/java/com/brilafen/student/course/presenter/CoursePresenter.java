/*
 * Loads the upcoming-class list, computes a delay from a class's entry and server times, and
 * checks whether the class can be entered, sending every result to the view. Requests use the
 * CourseModel held in mModel, take the user and token from GlobalSetting, and are tracked through
 * subscribe. delayTime is plain arithmetic on the entity and sends no request.
 */
package com.brilafen.student.course.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.course.entity.PrepareCourseEntity;
import com.brilafen.student.course.model.CourseModel;
import com.brilafen.student.course.presenter.contact.CourseContact;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.room.entity.EnterStatusEntity;
import com.brilafen.student.util.eventbus.FDEventBus;

import java.util.ArrayList;
import java.util.List;

public class CoursePresenter extends RxPresenter<CourseContact.IView, CourseModel> implements CourseContact.IPresenter {

    public CoursePresenter() {
        mModel = new CourseModel();
    }

    @Override
    public void getPreparingList() {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        // When nobody is signed in, an empty list is shown right away and no request is made.
        if(userEntity == null){
            //没有登录，不必发起请求，直接满足空界面
            mView.showPrepareCourseList(new ArrayList<PrepareCourseEntity>());
            return;
        }
        String token = GlobalSetting.getFdUserToken();
        subscribe(mModel.getPrepareCourseList(userEntity.getUid(), token, new ModelCallBack<List<PrepareCourseEntity>>() {
            @Override
            public void onSuccess(List<PrepareCourseEntity> list) {
                mView.showPrepareCourseList(list);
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

    public long delayTime(PrepareCourseEntity prepareCourseEntity) {
        // Entry time minus server time, scaled by 1000. For example, entry 1000 and server 940
        // give 60000. The result is zero or negative once the server time has reached the entry
        // time.
        return (prepareCourseEntity.getEntry_time() - prepareCourseEntity.getServer_time())*1000;
    }

    public void getEnterStatus(PrepareCourseEntity preparingCourse) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        // An empty uid is sent when no user is signed in; the schedule is identified by
        // tch_schedule_id.
        subscribe(mModel.getEnterStatus(userEntity != null ? userEntity.getUid() : "", token, preparingCourse.getTch_schedule_id(), new ModelCallBack<EnterStatusEntity>() {
            @Override
            public void onSuccess(EnterStatusEntity enterStatusEntity) {
                mView.enterStatus(enterStatusEntity);
            }

            @Override
            public void onError(String s) {
                mView.showError(s);
            }

            @Override
            public void onApiException(ApiException e) {
                // Error code 605 posts the logout event before the message is shown; every other
                // code only shows the message.
                if(e.getCode() == 605){
                    //退出登录
                    FDEventBus.postEvent("fd_logout_success");
                }
                mView.showError(e.getMessage());
            }
        }));
    }
}
