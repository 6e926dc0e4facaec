/*
 * Lists bookable teacher classes page by page and books one. A gate sends a signed-out user to the
 * login screen and a user without a name to the profile screen before the booking dialog can
 * appear. appointClick only opens the dialog through the view; the booking request itself is sent
 * by appoint, which does not repeat these checks. Requests go through the CourseTeacherModel in
 * mModel and are tracked by subscribe.
 */
package com.brilafen.student.course.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.mvp.utils.json.JsonParseUtil;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.course.entity.ScheduleCourseEntity;
import com.brilafen.student.course.model.CourseTeacherModel;
import com.brilafen.student.course.presenter.contact.CourseTeacherContact;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.profile.ui.LoginActivity;
import com.brilafen.student.profile.ui.UserInfoActivity;

import java.util.List;

public class CourseTeacherPresenter extends RxPresenter<CourseTeacherContact.IView, CourseTeacherModel> implements CourseTeacherContact.IPresenter {

    public CourseTeacherPresenter() {
        mModel = new CourseTeacherModel();
    }

    public void getCourseTeacher(int pageNumber, int pageSize, int intentCode) {
        // pageNumber, pageSize and intentCode pass straight to the model, and no user or token is
        // sent with this request.
        subscribe(mModel.getCourseTeacher(pageNumber, pageSize, intentCode, new ModelCallBack<List<ScheduleCourseEntity>>() {
            @Override
            public void onSuccess(List<ScheduleCourseEntity> scheduleCourseEntities) {
                mView.showCourseTeacher(scheduleCourseEntities);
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

    public void appointClick(Context context, final ScheduleCourseEntity scheduleCourseEntity) {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        // Both redirects carry the same fd_router_page extra naming BabySkillActivity, and both
        // return without showing the dialog.
        if (userInfo == null) {
            //跳转登录页
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("fd_router_page", "com.brilafen.student.profile.ui.BabySkillActivity");
            context.startActivity(intent);
            return;
        }
        // A signed-in user whose name is null or empty goes to UserInfoActivity instead of
        // LoginActivity.
        if (userInfo != null && TextUtils.isEmpty(userInfo.getName())) {
            Intent intent = new Intent(context, UserInfoActivity.class);
            intent.putExtra("fd_router_page", "com.brilafen.student.profile.ui.BabySkillActivity");
            context.startActivity(intent);
            return;
        }
        // Reached only with a user who has a name; the dialog gets the same entity that appoint
        // later needs for its plan id.
        mView.showAppointmentDialog(scheduleCourseEntity);
    }

    public void appoint(final ScheduleCourseEntity scheduleCourseEntity) {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        // The returned subscription is passed to subscribe, so it is tracked with the
        // others.
        subscribe(mModel.appoint(scheduleCourseEntity.getTch_course_plan_id(), userInfo != null ? userInfo.getUid() : "", token, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity respMsgEntity) {
                mView.appointSuccess(respMsgEntity, scheduleCourseEntity);
            }

            @Override
            public void onError(String s) {
                mView.showError(s);
            }

            @Override
            public void onApiException(ApiException e) {
                // The API error message is parsed as a RespMsgEntity JSON object and passed along
                // with the exception, so the view receives both the parsed reply and the raw
                // error.
                RespMsgEntity respMsgEntity = JsonParseUtil.fromJsonObject(e.getMessage(), RespMsgEntity.class);
                mView.appointError(respMsgEntity, e);
            }
        }));
    }
}
