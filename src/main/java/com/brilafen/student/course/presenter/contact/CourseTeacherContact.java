/*
 * Declares the contracts for a paged list of ScheduleCourseEntity teachers for a class and for
 * booking one of them. The presenter's appoint takes the whole entity, while the model's appoint
 * takes teacherId, id and tkStr, so the presenter supplies these.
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

import java.util.List;

public class CourseTeacherContact {
    public interface IView extends IBaseView {
        void showCourseTeacher(List<ScheduleCourseEntity> list);

        /**
         * Takes the entity, unlike CourseDetailContact's showAppointmentDialog, which has no
         * arguments.
         */
        void showAppointmentDialog(ScheduleCourseEntity entity);

        void showError(String msg);

        void appointError(RespMsgEntity respMsgEntity, ApiException e);

        /**
         * Also gets the booked ScheduleCourseEntity, so the view can update that item.
         */
        void appointSuccess(RespMsgEntity respMsgEntity, ScheduleCourseEntity course);
    }

    public interface IModel extends IBaseModel {
        Disposable getCourseTeacher(int classId, int pageNum, int pageSize,
                              ModelCallBack<List<ScheduleCourseEntity>> callback);

        Disposable appoint(int teacherId, String id, String tkStr,
                                               ModelCallBack<RespMsgEntity> callBack);
    }

    public interface IPresenter extends IBasePresenter<IView> {
        void getCourseTeacher(int classId, int pageNum, int pageSize);

        void appoint(ScheduleCourseEntity entity);
    }
}
