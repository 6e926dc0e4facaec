/*
 * Fetches course packages and the customer phone through BuyModel and forwards each result or
 * error to the view. Both requests pass their Disposable to the inherited subscribe. API
 * exceptions and other errors both end in showError with a message.
 */
package com.brilafen.student.transaction.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.main.entity.CustomerPhoneEntity;
import com.brilafen.student.transaction.entity.PackageEntity;
import com.brilafen.student.transaction.model.BuyModel;
import com.brilafen.student.transaction.presenter.contact.BuyContact;

import java.util.ArrayList;
import java.util.List;

public class BuyPresenter extends RxPresenter<BuyContact.IView,BuyModel> implements BuyContact.IPresenter {
    public BuyPresenter(){
        mModel = new BuyModel();
    }

    @Override
    public void getCoursePackage(int courseId, int isPayAll) {
        subscribe(mModel.getCoursePackage(courseId, isPayAll, new ModelCallBack<List<PackageEntity>>() {
            @Override
            public void onSuccess(List<PackageEntity> entities) {
                // A null list from the model is replaced with an empty one, so showCoursePackage
                // never gets null and the view can treat a missing list the same as zero packages.
                if (entities == null) {
                    entities = new ArrayList<>();
                }
                mView.showCoursePackage(entities);
            }

            @Override
            public void onError(String error) {
                mView.showError(error);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }

    @Override
    public void getCustomerPhone() {
        // The phone entity is passed on as is; unlike the package list, a null entity is not
        // replaced.
        subscribe(mModel.getCustomerPhone(new ModelCallBack<CustomerPhoneEntity>() {
            @Override
            public void onSuccess(CustomerPhoneEntity entity) {
                mView.showCustomerPhone(entity);
            }

            @Override
            public void onError(String error) {
                mView.showError(error);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }
}
