/*
 * Contract for choosing a category and then its series. The presenter loads the category list and,
 * given a chosen category id, loads that category's series. The model returns a Disposable for
 * each request and delivers lists through ModelCallBack; the view shows either list or an error
 * string.
 */
package com.brilafen.student.appointment.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.appointment.entity.CategoryEntity;
import com.brilafen.student.appointment.entity.SeriesEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CategoryContact {

  public interface IPresenter extends IBasePresenter<IView> {
    void getCategoryList();

    void getSeriesById(int categoryId);
  }

  public interface IView extends IBaseView {
    void showCategoryList(List<CategoryEntity> data);

    void showErorr(String msg);

    void showSeries(List<SeriesEntity> payload);
  }

  public interface IModel extends IBaseModel {

    Disposable geCategorList(ModelCallBack<List<CategoryEntity>> callBack);

    Disposable getSeriesById(int categoryId, ModelCallBack<List<SeriesEntity>> callBack);
  }

}
