/*
 * Drives the course-appointment screen. It loads dance types, the available times for a chosen
 * course and the customer-service contact, and it submits a booking, each by calling
 * MakeAppointCourseModel and passing the result to the matching view method. The user and token
 * are captured once in the constructor and reused by getChooseTime and putAppointCourse, so this
 * instance does not see a login or logout that happens after it is built.
 */
package com.brilafen.student.main.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.main.entity.AppointDateEntity;
import com.brilafen.student.main.entity.CustomerPhoneEntity;
import com.brilafen.student.main.entity.DanceTypeEntity;
import com.brilafen.student.main.model.MakeAppointCourseModel;
import com.brilafen.student.main.presenter.contact.MakeAppointCourseContact;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;

import java.util.List;

public class MakeAppointCoursePresent extends RxPresenter<MakeAppointCourseContact.IView, MakeAppointCourseModel>
        implements MakeAppointCourseContact.IPresenter {


    /**
     * Snapshot of the cached user, taken in the constructor. It is null when logged out, and
     * requests then send an empty uid.
     */
    private UserEntity userEntity;
    private String token;

    public MakeAppointCoursePresent() {
        this.mModel = new MakeAppointCourseModel();
        userEntity = GlobalSetting.getUserInfo();
        token = GlobalSetting.getFdUserToken();
    }

    @Override
    public void getAppointInfo() {
        subscribe(mModel.getAppointInfo(new ModelCallBack<List<DanceTypeEntity>>() {
            @Override
            public void onSuccess(List<DanceTypeEntity> data) {
                mView.showAppointInfo(data);
            }

            @Override
            public void onError(String data) {
                mView.showError(data);
            }

            @Override
            public void onApiException(ApiException apiException) {
                mView.showError(apiException.getMessage());
            }
        }));
    }

    @Override
    public void getChooseTime(int appointCourseId) {
        // getAppointInfo and getCustomerService send neither uid nor token; this call and
        // putAppointCourse send both.
        subscribe(mModel.getChooseTime(userEntity != null ? userEntity.getUid() : "", token, appointCourseId,
                new ModelCallBack<List<AppointDateEntity>>() {
            @Override
            public void onSuccess(List<AppointDateEntity> data) {
                mView.showChooseTime(data);
            }

            @Override
            public void onError(String data) {

                mView.showError(data);
            }

            @Override
            public void onApiException(ApiException apiException) {
                mView.showError(apiException.getMessage());
            }
        }));
    }

    @Override
    public void putAppointCourse(int types, int classesId) {
        subscribe(mModel.putAppointCourse(userEntity != null ? userEntity.getUid() : "", token, types, classesId,
                new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity data) {
                // The response body is ignored; success alone tells the view that the booking went
                // through.
                mView.appointSuccess();
            }

            @Override
            public void onError(String data) {
                // Plain errors report code 0, while API failures pass the server's code, so the
                // view can tell the two apart and react to specific codes.
                mView.showAppointError( data,0);
            }

            @Override
            public void onApiException(ApiException apiException) {
                mView.showAppointError( apiException.getMessage(), apiException.getCode());
            }
        }));
    }

    @Override
    public void getCustomerService() {
        subscribe(mModel.getCustomerService(new ModelCallBack<CustomerPhoneEntity>() {
            @Override
            public void onSuccess(CustomerPhoneEntity data) {
                mView.onCustomerResp(data);
            }

            @Override
            public void onError(String data) {
                mView.showError(data);
            }

            @Override
            public void onApiException(ApiException apiException) {
                mView.showError(apiException.getMessage());
            }
        }));
    }

}
