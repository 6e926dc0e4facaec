/*
 * Declares the contracts for today's CourseEntity: fetching it, changing its teacher, cancelling
 * it and entering its live room. The presenter's changeTeacher and cancelTodayCourse take no
 * course id, while the model's versions need one, so the id has to come from outside their
 * arguments.
 */
package com.brilafen.student.course.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.course.entity.CancelCourseEntity;
import com.brilafen.student.course.entity.CourseEntity;
import com.brilafen.student.room.entity.LiveEntity;

import io.reactivex.disposables.Disposable;

public class TodayCourseContact {
    public interface IView extends IBaseView {
        void showError(String error);

        void showTodayCourse(CourseEntity entity);

        void changeTeacherSuccess(CourseEntity entity);

        void changeTeacherError(String error);

        void cancelTodayCourse();

        /**
         * Neither the model nor the presenter in this contract declares a call that yields a
         * LiveEntity.
         */
        void enterRoom(LiveEntity live);

        void enterRoomError(String msg);
    }

    public interface IModel extends IBaseModel {
        /**
         * 获取今天的上课信息
         *
         * @param callBack 回调
         */
        Disposable getTodayCourse(String id, String tkStr,
                                  ModelCallBack<CourseEntity> callBack);

        Disposable changeTeacher(int courseId, String id, String tkStr,
                                 ModelCallBack<CourseEntity> callBack);


        /**
         * cancelTodayCourse on the view takes no arguments, so this CancelCourseEntity result is
         * not handed to the view.
         */
        Disposable cancelCourse(int courseId, String id, String tkStr,
                                ModelCallBack<CancelCourseEntity> callBack);


    }

    public interface IPresenter extends IBasePresenter<IView> {
        void getTodayCourse();

        void changeTeacher();

        void cancelTodayCourse();


    }
}
