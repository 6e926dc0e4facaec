/*
 * Contract for picking a grade and then a group. Groups are fetched by grade id, so getGrade has
 * to run before getGroup has an id to pass.
 */
package com.brilafen.student.appointment.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.appointment.entity.GradeEntity;
import com.brilafen.student.appointment.entity.GroupEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ContentContact {

  public interface IPresenter extends IBasePresenter<IView> {
    void getCategory();

    void getGrade();

    void getGroup(int gradeId);
  }

  public interface IView extends IBaseView {
    void showError(String msg);

    void showCategory(String category);

    void showGrade(List<GradeEntity> data);

    void showGroup(List<GroupEntity> data);
  }

  public interface IModel extends IBaseModel {

    /**
     * The presenter's getGrade takes no argument, so the presenter must supply this category id
     * itself. getCategory has no model call, and its result reaches the view as a plain string.
     */
    Disposable getGrade(int mCategoryId, ModelCallBack<List<GradeEntity>> callBack);

    Disposable getGroup(int gradeId, ModelCallBack<List<GroupEntity>> callBack);
  }

}
