/*
 * Loads the product tabs for one category and passes them to the view's showProductTabLayout.
 * Network errors and API errors both go to showError, an ApiException with its raw message rather
 * than a parsed body.
 */
package com.brilafen.student.course.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.course.entity.ProductTabEntity;
import com.brilafen.student.course.model.ProductTabModel;
import com.brilafen.student.course.presenter.contact.ProductTabContact;

import java.util.List;

public class ProductTabPresenter extends RxPresenter<ProductTabContact.IView, ProductTabModel> implements ProductTabContact.IPresenter {

    public ProductTabPresenter() {
        mModel = new ProductTabModel();
    }

    @Override
    public void getProductCourseTabes(int categoryId) {
        // categoryId goes to the model unchanged, and the returned Disposable is handed to the
        // inherited subscribe.
        subscribe(mModel.getProductCourseTabs(categoryId, new ModelCallBack<List<ProductTabEntity>>() {
            @Override
            public void onSuccess(List<ProductTabEntity> data) {
                mView.showProductTabLayout(data);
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
