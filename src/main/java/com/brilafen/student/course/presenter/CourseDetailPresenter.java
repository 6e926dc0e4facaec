/*
 * Handles a course detail screen: loading the schedule entry for a course id, booking it with the
 * stored user id and token, and choosing what an appointment tap leads to. A booking ApiException
 * has its message parsed back into a RespMsgEntity, which goes to the view together with the
 * exception. appointClick sends a user with no stored profile to login, a user without a name to
 * the profile form, and everyone else to the appointment dialog.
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
import com.brilafen.student.course.model.CourseDetailModel;
import com.brilafen.student.course.presenter.contact.CourseDetailContact;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.profile.ui.LoginActivity;
import com.brilafen.student.profile.ui.UserInfoActivity;

public class CourseDetailPresenter extends RxPresenter<CourseDetailContact.IView, CourseDetailModel>
        implements CourseDetailContact.IPresenter {

    public CourseDetailPresenter() {
        mModel = new CourseDetailModel();
    }

    @Override
    public void appoint(int courseId) {
        UserEntity user = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        // uid is an empty string when nobody is logged in, and the request is still sent.
        String uid = "";
        if(user != null) {
            uid = user.getUid();
        }

        subscribe(mModel.appoint(courseId, uid, token, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity respMsgEntity) {
                mView.appointSuccess(respMsgEntity);
            }

            @Override
            public void onError(String msg) {
                mView.showMsg(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                // The exception's message is parsed as JSON into a RespMsgEntity. Both the parsed
                // object and the original exception go to appointError.
                RespMsgEntity respMsg = JsonParseUtil.fromJsonObject(e.getMessage(),
                        RespMsgEntity.class);
                mView.appointError(respMsg,e);
            }
        }));
    }

    @Override
    public void getCourseDetail(int id) {
        // Only the course id is sent, and both kinds of error become a showMsg call.
        subscribe( mModel.getCourseDetail(id, new ModelCallBack<ScheduleCourseEntity>() {
            @Override
            public void onSuccess(ScheduleCourseEntity scheduleCourseEntity) {
                mView.showCourseDetail(scheduleCourseEntity);
            }

            @Override
            public void onError(String msg) {
                mView.showMsg(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showMsg(e.getMessage());
            }
        }));
    }

    /**
     * The route depends only on the stored UserEntity: null, present with an empty name, or
     * present with a name.
     */
    public void appointClick(Context mContext){
        UserEntity userEntity = GlobalSetting.getUserInfo();
        if (userEntity == null) {  //未登录 先登录 再跳转
            // No FLAG_ACTIVITY_NEW_TASK is added, so under Android's rules mContext needs to be an
            // Activity context for startActivity to succeed.
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("fd_router_page", "com.brilafen.student.profile.ui.BabySkillActivity");
            mContext.startActivity(intent);
        } else if(userEntity != null && TextUtils.isEmpty(userEntity.getName())){
            //已经登陆并且登陆信息不完整
            Intent intent = new Intent(mContext, UserInfoActivity.class);
            // Both redirects put the same fd_router_page extra, holding the BabySkillActivity
            // class name.
            intent.putExtra("fd_router_page", "com.brilafen.student.profile.ui.BabySkillActivity");
            mContext.startActivity(intent);
        } else{
            //已经登陆并且登录信息完整
            mView.showAppointmentDialog();
        }
    }
}
