/*
 * Requests the course list for one product selection, made of series, category, level and status,
 * and hands it to the view's showProductCourse. Network errors and API errors both end in
 * showError, an ApiException with its raw message.
 */
package com.brilafen.student.course.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.course.entity.ScheduleCourseEntity;
import com.brilafen.student.course.model.ProductCourseListModel;
import com.brilafen.student.course.presenter.contact.ProductCourseListContact;

import java.util.List;

public class ProductCourseListPresenter extends RxPresenter<ProductCourseListContact.IView, ProductCourseListModel> implements ProductCourseListContact.IPresenter {

    public ProductCourseListPresenter() {
        mModel = new ProductCourseListModel();
    }

    @Override
    public void getProductCourseTabes(int seriesId, int categoryId, int level, int status) {
        // The four filter values go to the model unchanged and in the same order, and the returned
        // Disposable is handed to the inherited subscribe.
        subscribe( mModel.getProductCourseList(seriesId, categoryId, level, status, new ModelCallBack<List<ScheduleCourseEntity>>() {
            @Override
            public void onSuccess(List<ScheduleCourseEntity> data) {
                mView.showProductCourse(data);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }
}
