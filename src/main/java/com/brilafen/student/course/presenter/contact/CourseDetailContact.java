/*
 * Declares the contracts for showing one ScheduleCourseEntity by course id and for booking by
 * teacher id.
 */
package com.brilafen.student.course.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.course.entity.ScheduleCourseEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;

import io.reactivex.disposables.Disposable;

public class CourseDetailContact {
    public interface IView extends IBaseView {
        void showCourseDetail(ScheduleCourseEntity entity);
        void showMsg(String msg);
        /**
         * Gets a RespMsgEntity as well as the ApiException, unlike showMsg, which takes only text.
         */
        void appointError(RespMsgEntity respMsgEntity, ApiException e);
        void appointSuccess(RespMsgEntity respMsgEntity);
        void showAppointmentDialog();
    }

    public interface IModel extends IBaseModel {
        Disposable getCourseDetail(int courseId, ModelCallBack<ScheduleCourseEntity> callBack);
        /**
         * Takes no course id, only teacherId plus id and tkStr. The presenter's appoint takes only
         * teacherId, so the presenter supplies the two strings.
         */
        Disposable appoint(int teacherId, String id, String tkStr,
                    ModelCallBack<RespMsgEntity> callBack) ;
    }

    public interface IPresenter extends IBasePresenter<IView> {
        void getCourseDetail(int courseId);

        void appoint(int teacherId);
    }
}
