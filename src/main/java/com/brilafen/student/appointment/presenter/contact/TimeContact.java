/*
 * Contract for the booking-time screen. The presenter loads bookable times for a year, books one
 * time slot and replays the cached category, grade and group; the model returns a Disposable per
 * request.
 */
package com.brilafen.student.appointment.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.appointment.entity.BookTimeEntity;
import com.brilafen.student.appointment.entity.CategoryEntity;
import com.brilafen.student.appointment.entity.GradeEntity;
import com.brilafen.student.appointment.entity.GroupEntity;
import com.brilafen.student.course.entity.CourseEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;

import io.reactivex.disposables.Disposable;

public class TimeContact {

  public interface IPresenter extends IBasePresenter<IView> {
    void getBookTime(int nowYear);

    void appointCourse(int time);

    void getContent();
  }

  public interface IView extends IBaseView {
    void showBookTime(BookTimeEntity data);

    void showError(String msg);

    void showAppoinSuccess(CourseEntity data);

    void showContent(CategoryEntity categoryEntity, GradeEntity gradeEntity, GroupEntity groupEntity);

    /**
     * Receives the parsed error body together with the original exception, so the view can use
     * either.
     */
    void showAppointFail(RespMsgEntity msg,ApiException e);
  }

  public interface IModel extends IBaseModel {
    Disposable getBookTime(String uid, int gid, int uType, String token, int nowYear, ModelCallBack<BookTimeEntity> callBack);

    /**
     * The argument order differs from getBookTime: here the token comes before the group id, so
     * callers must match each signature separately.
     */
    Disposable appointCourse(String uid, String token, int gid, int uType, int time, ModelCallBack<CourseEntity> callBack);
  }
}
