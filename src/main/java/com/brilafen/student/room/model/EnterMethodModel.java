/*
 * Makes the backend calls behind the enter-method screen. Each method builds the request through
 * HttpApi's student API and hands it, with the caller's callback, to RoomModel.request. The
 * Disposable that request returns lets the caller cancel.
 */
package com.brilafen.student.room.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.student.course.entity.CourseRecordEntity;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.room.entity.RoomParamEntity;
import com.brilafen.student.room.entity.UpGradeStatusEntity;
import com.brilafen.student.room.entity.UrlEntity;
import com.brilafen.student.room.presenter.contact.EnterMethodContact;

import io.reactivex.disposables.Disposable;

/**
 * Model for the ways into a class: the live parameters for this app, the web link, the scanned
 * web device's authority, and the class's grade status and record.
 */
public class EnterMethodModel implements EnterMethodContact.IModel {

    @Override
    public Disposable getLiveParams(String uid, String token, int classId, ModelCallBack<RoomParamEntity> callBack) {
        // The API takes classId first and uid and token after it, unlike getGradeStatus, so keep
        // each call's argument order as written.
        return RoomModel.request(HttpApi.getStudentApi().getLiveParams(classId, uid, token), callBack);
    }

    @Override
    public Disposable getRoomLink(ModelCallBack<UrlEntity> callBack) {
        return RoomModel.request(HttpApi.getStudentApi().getWebUrl(), callBack);
    }

    @Override
    public Disposable requestOtherDeviceEnter(String uid, String token, String webDeviceId, int classId, ModelCallBack<RespMsgEntity> callBack) {
        // The scanned web device id goes first, then the class id, so the backend can authorise
        // that device for this class.
        return RoomModel.request(HttpApi.getStudentApi().authority(webDeviceId, classId, uid, token), callBack);
    }

    @Override
    public Disposable getGradeStatus(String uid, String token, int classId, ModelCallBack<UpGradeStatusEntity> callBack) {
        return RoomModel.request(HttpApi.getStudentApi().getGradeStatus(uid, token, classId), callBack);
    }

    @Override
    public Disposable getCourseRecord(String uid, String token, int scheduleId, ModelCallBack<CourseRecordEntity> callBack) {
        // The value sent here is a schedule id, not the class id that the other calls use.
        return RoomModel.request(HttpApi.getStudentApi().getCourseRecord(uid, token, scheduleId), callBack);
    }
}
