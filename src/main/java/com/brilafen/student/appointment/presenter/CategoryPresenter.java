/*
 * Presents the category screen: loads the category list and the series of a chosen category, and
 * saves the user's picks. The two loaders subscribe to CategoryModel requests and show non-null
 * results or an error message. saveCategory writes the chosen category and series to
 * GlobalSetting, and hasCategory reports whether both are stored.
 */
package com.brilafen.student.appointment.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.appointment.entity.CategoryEntity;
import com.brilafen.student.appointment.entity.SeriesEntity;
import com.brilafen.student.appointment.model.CategoryModel;
import com.brilafen.student.appointment.presenter.contact.CategoryContact;

import java.util.List;

public class CategoryPresenter extends RxPresenter<CategoryContact.IView, CategoryModel> implements CategoryContact.IPresenter {


    public CategoryPresenter() {
        mModel = new CategoryModel();
    }

    @Override
    public void getCategoryList() {
        subscribe(mModel.geCategorList(new ModelCallBack<List<CategoryEntity>>() {
            @Override
            public void onSuccess(List<CategoryEntity> entities) {
                // A null list is skipped without any view call, so the screen shows neither data
                // nor an error.
                if (entities != null) {
                    mView.showCategoryList(entities);
                }
            }

            @Override
            public void onError(String errmsg) {
                mView.showErorr(errmsg);
            }

            @Override
            public void onApiException(ApiException e) {
                // API errors are shown by message alone; their code is not inspected in this
                // presenter.
                mView.showErorr(e.getMessage());
            }
        }));

    }

    @Override
    public void getSeriesById(int categoryId) {

        subscribe(mModel.getSeriesById(categoryId, new ModelCallBack<List<SeriesEntity>>() {
            @Override
            public void onSuccess(List<SeriesEntity> entities) {
                if (entities != null) {
                    mView.showSeries(entities);
                }
            }

            @Override
            public void onError(String errmsg) {
                mView.showErorr(errmsg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showErorr(e.getMessage());
            }
        }));
    }

    /**
     * Writes both values as passed, with no null check, so the pair is replaced together.
     */
    public void saveCategory(CategoryEntity danceCategoryEntity,SeriesEntity danceSeries) {
        GlobalSetting.setFdDanceCategory(danceCategoryEntity);
        GlobalSetting.setFdDanceSeries(danceSeries);
    }

    /**
     * True only when both the category and the series are stored; if either one is missing the
     * result is false.
     */
    public boolean hasCategory() {
        CategoryEntity danceCategoryEntity = GlobalSetting.getFdDanceCategory();
        SeriesEntity danceSeries = GlobalSetting.getFdDanceSeries();

        return danceCategoryEntity != null && danceSeries != null;
    }
}
