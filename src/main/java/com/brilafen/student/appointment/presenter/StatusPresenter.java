/*
 * Handles the booking-status screen: changing a course's teacher and leaving once the appointment
 * is done. The teacher change goes through TodayCourseModel, using the uid and token captured in
 * the constructor. StatusModel is created but declares no requests. onAppointmentFinish returns to
 * MainActivity and posts an event.
 */
package com.brilafen.student.appointment.presenter;

import android.content.Context;
import android.content.Intent;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.http.error.ApiExceptionMsgUtil;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.appointment.model.StatusModel;
import com.brilafen.student.appointment.presenter.contact.StatusContact;
import com.brilafen.student.course.entity.CourseEntity;
import com.brilafen.student.course.model.TodayCourseModel;
import com.brilafen.student.main.ui.MainActivity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.util.eventbus.FDEventBus;

public class StatusPresenter extends RxPresenter<StatusContact.IView, StatusModel> implements StatusContact.IPresenter {


    private UserEntity userEntity;

    private String token;

    private TodayCourseModel todayCourseModel;

    public StatusPresenter() {
        super();
        mModel = new StatusModel();
        // User and token are read once here, so a later login or token change is not seen by this
        // instance.
        userEntity = GlobalSetting.getUserInfo();
        token = GlobalSetting.getFdUserToken();
        todayCourseModel = new TodayCourseModel();
    }


    @Override
    public void changeTeacher(int courseId) {

        subscribe(todayCourseModel.changeTeacher(courseId, userEntity.getUid(), token, new ModelCallBack<CourseEntity>() {
            @Override
            public void onSuccess(CourseEntity entity) {
                mView.showChangeTeacherSuccess(entity);
            }

            @Override
            public void onError(String errmsg) {
                mView.showError(errmsg);
            }

            @Override
            public void onApiException(ApiException e) {
                // API errors become text through ApiExceptionMsgUtil and go to showChangeFail,
                // while other failures use showError.
                String errmsg = ApiExceptionMsgUtil.getApiExceptionMsg(e);
                mView.showChangeFail(errmsg);
            }
        }));
    }


    public void onAppointmentFinish(Context context, CourseEntity courseEntity) {

        // MainActivity is started first, then fd_to_course_list is posted on FDEventBus.
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
        FDEventBus.postEvent("fd_to_course_list");
    }
}
