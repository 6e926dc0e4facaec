/*
 * Loads the upcoming-class list and the room-entry status for the signed-in user, then passes the
 * results or the error text to the view. Each request reads the user and token from GlobalSetting.
 * Each request runs through a fresh CourseModel rather than the CourseHoldModel kept in mModel.
 * Each request is handed to subscribe so the base presenter tracks it. getLevel is a pure string
 * helper that uses no shared state.
 */
package com.brilafen.student.course.presenter;

import android.text.TextUtils;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.course.entity.PrepareCourseEntity;
import com.brilafen.student.course.model.CourseHoldModel;
import com.brilafen.student.course.model.CourseModel;
import com.brilafen.student.course.presenter.contact.CourseHoldContract;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.room.entity.EnterStatusEntity;
import com.brilafen.student.util.eventbus.FDEventBus;

import java.util.ArrayList;
import java.util.List;

public class CourseHoldPresenter extends RxPresenter<CourseHoldContract.IView, CourseHoldModel> implements CourseHoldContract.IPresenter {

    public CourseHoldPresenter() {
        mModel = new CourseHoldModel();
    }

    public void getPreparingList() {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        // With no user info, an empty list is shown at once and no request is sent, so the view
        // gets the same callback it would get for an empty server reply.
        if (userEntity == null) {
            //没有登录，不必发起请求，直接满足空界面
            mView.showPrepareCourseList(new ArrayList<PrepareCourseEntity>());
            return;
        }
        String token = GlobalSetting.getFdUserToken();
        subscribe(new CourseModel().getPrepareCourseList(userEntity.getUid(), token, new ModelCallBack<List<PrepareCourseEntity>>() {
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

    public void getEnterStatus(final PrepareCourseEntity prepareCourseEntity) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        // When no user is signed in, the uid is sent as an empty string and the request still goes
        // out. prepareCourseEntity is final so that the callback can hand it back to the view
        // along with the status.
        subscribe(new CourseModel().getEnterStatus(userEntity != null ? userEntity.getUid() : "", token, prepareCourseEntity.getTch_schedule_id(), new ModelCallBack<EnterStatusEntity>() {
            @Override
            public void onSuccess(EnterStatusEntity enterStatusEntity) {
                mView.enterStatus(enterStatusEntity, prepareCourseEntity);
            }

            @Override
            public void onError(String s) {
                mView.showError(s);
            }

            @Override
            public void onApiException(ApiException e) {
                // Code 605 posts the logout event first and then still shows the error text, so
                // both happen.
                if(e.getCode() == 605){
                    //退出登录
                    FDEventBus.postEvent("fd_logout_success");
                }
                mView.showError(e.getMessage());
            }
        }));
    }

    public String getLevel(String enterStatus, String level) {
        StringBuilder stringBuilder = new StringBuilder();
        // Joins with a comma only when enterStatus is non-empty: ("A","B") gives "A,B", while
        // ("","B") or (null,"B") gives "B". A null level is appended as the text "null".
        if (TextUtils.isEmpty(enterStatus)){
            stringBuilder.append(level);
        }else {
            stringBuilder.append(enterStatus).append(",").append(level);
        }
        return stringBuilder.toString();
    }
}
