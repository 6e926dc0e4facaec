/*
 * Refreshes the user's profile and chooses the first booking screen. getUserInfo reads the user
 * and token from GlobalSetting, fetches fresh data through AppointCourseModel and stores it back.
 * toAppointCourse then reads the stored user and stops if under one class hour is left. Otherwise
 * it opens CategoryActivity when no dance category is saved, or ContentActivity when one is.
 */
package com.brilafen.student.appointment.presenter;

import android.content.Context;
import android.content.Intent;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.appointment.model.AppointCourseModel;
import com.brilafen.student.appointment.presenter.contact.AppointCourseContact;
import com.brilafen.student.appointment.ui.CategoryActivity;
import com.brilafen.student.appointment.ui.ContentActivity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.util.eventbus.FDEventBus;

public class AppointCoursePresenter extends RxPresenter<AppointCourseContact.IView,AppointCourseContact.IModel> implements AppointCourseContact.IPresenter {

    public AppointCoursePresenter() {
        mModel = new AppointCourseModel();
    }



    @Override
    public void getUserInfo() {
        // A stored user is required, since getUid is called on it with no null check.
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();

        subscribe(mModel.getUserInfo(userEntity.getUid(), token, new ModelCallBack<UserEntity>() {
            @Override
            public void onSuccess(UserEntity entity) {
                mView.showUserInfo(entity);
                // The profile is shown in every case but saved only when it has a uid, so a reply
                // without one leaves the stored user as it was.
                if (entity.getUid() != null) {
                    GlobalSetting.setUserInfo(entity);
                }
            }

            @Override
            public void onError(String errmsg) {
                mView.showErrmsg(errmsg);
            }

            @Override
            public void onApiException(ApiException e) {

                // 605: the login is no longer valid
                if (e.getCode() == 605) {
                    FDEventBus.postEvent("fd_logout_success");
                }
                mView.showErrmsg(e.getMessage());
            }
        }));
    }

    public boolean isFirstAppointment() {
       return GlobalSetting.getFdDanceCategory() == null;
    }

    public void toAppointCourse(Context context) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        // left_class_hours must parse as a float; "0.5" gives 0.5, which is under 1, so the view
        // is told the hours are not enough and no screen opens.
        float classHour = Float.parseFloat(userEntity.getLeft_class_hours());
        if (classHour < 1) {
            mView.showLeftCourseNotEnough(userEntity.getLeft_class_hours());
            return;
        }

        if (isFirstAppointment()) {
            Intent intent = new Intent(context, CategoryActivity.class);
            intent.putExtra("request_source", 1);
            context.startActivity(intent);
        } else {
            context.startActivity(new Intent(context, ContentActivity.class));
        }
    }
}
