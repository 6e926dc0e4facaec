/*
 * Contract for the course list of a special, keyed by its id: the presenter forwards the id to the
 * model, and the summary detail entities from the callback go to showSpecialCourse, or an error
 * message to showError.
 */
package com.brilafen.student.course.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.course.entity.SummaryDetailEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SpecialCourseListContact {

    public interface IModel extends IBaseModel {

        Disposable getSpecialCourseList(int currentSpecialId, ModelCallBack<List<SummaryDetailEntity>> callBack);

    }

    public interface IView extends IBaseView {

        void showSpecialCourse(List<SummaryDetailEntity> summaryDetailList);

        void showError(String errorMsg);
    }

    public interface IPresenter extends IBasePresenter<IView> {

        void getSpecialCourseList(int currentSpecialId);
    }
}
