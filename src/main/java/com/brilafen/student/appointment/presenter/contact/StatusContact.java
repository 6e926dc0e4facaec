/*
 * Contract for changing a lesson's teacher, chosen by list position; the view reports success with
 * the updated CourseEntity, a general error or a change failure.
 */
package com.brilafen.student.appointment.presenter.contact;

import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.course.entity.CourseEntity;

public class StatusContact {

  public interface IPresenter extends IBasePresenter<IView>{
    void changeTeacher(int position);
  }

  public interface IView extends IBaseView {
    void showChangeTeacherSuccess(CourseEntity result);
    void showError(String msg);
    void showChangeFail(String msg);
  }

  public interface IModel extends IBaseModel {}

}
