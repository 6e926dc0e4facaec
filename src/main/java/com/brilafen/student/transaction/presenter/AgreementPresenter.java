/*
 * Loads the agreement text through AgreementModel and hands it, or any failure, to the view. The
 * model is created in the constructor, so getAgreement can be called right after construction.
 */
package com.brilafen.student.transaction.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.transaction.model.AgreementModel;
import com.brilafen.student.transaction.presenter.contact.AgreementContact;

public class AgreementPresenter extends RxPresenter<AgreementContact.IView,AgreementModel> implements AgreementContact.IPresenter {

    public AgreementPresenter(){
        mModel = new AgreementModel();
    }
    @Override
    public void getAgreement() {
        subscribe(mModel.getAgreement(new ModelCallBack<String>() {
            @Override
            public void onSuccess(String entity) {
                mView.showAgreement(entity);
            }

            @Override
            public void onError(String error) {
                mView.showError(error);
            }

            // API errors take the same showError path as other failures, using only the
            // exception's message.
            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }
}
