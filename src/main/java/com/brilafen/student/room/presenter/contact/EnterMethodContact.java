/*
 * Defines the view, presenter and model contracts for the enter-method screen. The presenter turns
 * view requests into model calls and reports each result back to the view through a matching
 * success or error method. The model methods take uid and token explicitly; the presenter methods
 * do not, so the presenter supplies them.
 */
package com.brilafen.student.room.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.course.entity.CourseRecordEntity;
import com.brilafen.student.course.entity.PrepareCourseEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.room.entity.RoomParamEntity;
import com.brilafen.student.room.entity.UpGradeStatusEntity;
import com.brilafen.student.room.entity.UrlEntity;

import io.reactivex.disposables.Disposable;

/**
 * 选择进入教室的方式: in this app (the live parameters), on a computer through the web link, or by
 * scanning the web page's code so that device enters.
 */
public interface EnterMethodContact {
    /**
     * Callbacks come in pairs: getLiveParams reports its success or a typed ApiException, so the
     * view can act on the error code, while the other-device request reports success or a message
     * string.
     */
    interface IView extends IBaseView {
        void getLiveParamsSuccess(RoomParamEntity entity);

        void getLiveParamsError(ApiException e);

        void showRoomLink(UrlEntity entity);

        void showError(String msg);

        void showOtherDeviceEnterSuccess();

        void showOtherDeviceEnterError(String msg);

        void showGradeStatus(UpGradeStatusEntity entity);

        void showCourseRecord(CourseRecordEntity entity);

        void courseRecordFail();
    }

    /**
     * Each method starts one request; its answer comes back only through the IView methods.
     */
    interface IPresenter extends IBasePresenter<IView> {
        /**
         * 获取直播间参数
         */
        void getLiveParams(PrepareCourseEntity entity);

        /**
         * 获取网页端进入教室的链接
         */
        void getRoomLink();

        /**
         * 授权扫码的设备进入教室
         *
         * @param webDeviceId 扫到的网页端设备id
         * @param classId     课节id
         */
        void requestOtherDeviceEnter(String webDeviceId, int classId);

        /**
         * Its answer goes to showGradeStatus.
         */
        void getGradeStatus(int id);

        /**
         * Its answer goes to showCourseRecord, and a failure goes to courseRecordFail.
         */
        void getCourseRecord(int file_id);
    }

    /**
     * Each call returns the request's Disposable, so the presenter can cancel it.
     */
    interface IModel extends IBaseModel {
        Disposable getLiveParams(String uid, String token, int classId, ModelCallBack<RoomParamEntity> callBack);

        Disposable getRoomLink(ModelCallBack<UrlEntity> callBack);

        Disposable requestOtherDeviceEnter(String uid, String token, String webDeviceId, int classId, ModelCallBack<RespMsgEntity> callBack);

        Disposable getGradeStatus(String uid, String token, int classId, ModelCallBack<UpGradeStatusEntity> callBack);

        Disposable getCourseRecord(String uid, String token, int scheduleId, ModelCallBack<CourseRecordEntity> callBack);
    }
}
