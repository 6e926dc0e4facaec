/*
 * Presenter for the bean usage screen, making three requests through BeansUsageModel that take no
 * user id or token here. Bean usage and gold usage both deliver a BeanUsageEntity to the same
 * showUsage view method. The customer service request hands its CustomerPhoneEntity to callPhone,
 * and every failure ends in showError.
 */
package com.brilafen.student.profile.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.main.entity.CustomerPhoneEntity;
import com.brilafen.student.profile.entity.BeanUsageEntity;
import com.brilafen.student.profile.model.BeansUsageModel;
import com.brilafen.student.profile.presenter.contact.BeansUsageContact;

public class BeansUsagePresenter extends RxPresenter<BeansUsageContact.IView,BeansUsageModel> implements BeansUsageContact.IPresenter{

    public BeansUsagePresenter() {
        this.mModel = new BeansUsageModel();
    }

    /**
     * Shares showUsage with getGoldUsage, so the view cannot tell from the call alone which of the
     * two requests answered.
     */
    @Override
    public void getBeanUsage() {
        subscribe(mModel.getBeanUsage(new ModelCallBack<BeanUsageEntity>() {
            @Override
            public void onSuccess(BeanUsageEntity beanUsageEntity) {
                mView.showUsage(beanUsageEntity);
            }

            @Override
            public void onError(String message) {
                mView.showError(message);
            }

            @Override
            public void onApiException(ApiException apiException) {
                mView.showError(apiException.getMessage());
            }
        }));
    }

    /**
     * Calls the model's getCustomerService and passes the reply straight to callPhone.
     */
    @Override
    public void getCustomerPhone() {
        subscribe(mModel.getCustomerService(new ModelCallBack<CustomerPhoneEntity>() {
            @Override
            public void onSuccess(CustomerPhoneEntity customerPhoneEntity) {
                mView.callPhone(customerPhoneEntity);
            }

            @Override
            public void onError(String message) {
                mView.showError(message);
            }

            @Override
            public void onApiException(ApiException apiException) {
                mView.showError(apiException.getMessage());
            }
        }));
    }

    /**
     * Has the same callback shape as getBeanUsage; only the model method differs.
     */
    @Override
    public void getGoldUsage() {
        subscribe(mModel.getGoldUsage(new ModelCallBack<BeanUsageEntity>() {
            @Override
            public void onSuccess(BeanUsageEntity beanUsageEntity) {
                mView.showUsage(beanUsageEntity);
            }

            @Override
            public void onError(String message) {
                mView.showError(message);
            }

            @Override
            public void onApiException(ApiException apiException) {
                mView.showError(apiException.getMessage());
            }
        }));
    }
}
