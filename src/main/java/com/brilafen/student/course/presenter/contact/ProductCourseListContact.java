/*
 * Contract for loading one page of a product's course list filtered by tab: the presenter takes
 * product id, tab id, page and page size and forwards them to the model, whose callback result
 * reaches the view as schedule course entities or as an error message.
 */
package com.brilafen.student.course.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.course.entity.ScheduleCourseEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ProductCourseListContact {

    public interface IModel extends IBaseModel {

        Disposable getProductCourseList(int productId, int tabId, int currentPage, int pageSize, ModelCallBack<List<ScheduleCourseEntity>> callBack);

    }

    public interface IView extends IBaseView {

        void showProductCourse(List<ScheduleCourseEntity> list);

        void showError(String errorMsg);
    }

    public interface IPresenter extends IBasePresenter<IView> {

        void getProductCourseTabes(int productId, int tabId, int currentPage, int pageSize);
    }
}
