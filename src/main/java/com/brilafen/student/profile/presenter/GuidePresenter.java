/*
 * Presenter for the guide and study report screens. Both calls go through GuideModel with no user
 * id or token, deliver a GuideEntity to their own view method, and send any failure message to
 * showError.
 */
package com.brilafen.student.profile.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.profile.entity.GuideEntity;
import com.brilafen.student.profile.model.GuideModel;
import com.brilafen.student.profile.presenter.contact.GuideContact;

public class GuidePresenter extends RxPresenter<GuideContact.IView,GuideModel> implements GuideContact.IPresenter{

    public GuidePresenter() {
        this.mModel = new GuideModel();
    }

    /**
     * Asks the model for the guide url and passes the whole GuideEntity to showGuide.
     */
    @Override
    public void getGuidList() {
        subscribe(mModel.getGuideUrl(new ModelCallBack<GuideEntity>() {
            @Override
            public void onSuccess(GuideEntity guideEntity) {
                mView.showGuide(guideEntity);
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
     * Uses the same GuideEntity type as the guide request but reports through showStudyReport.
     */
    @Override
    public void getStudyReport() {
        subscribe(mModel.getStudyReport(new ModelCallBack<GuideEntity>() {
            @Override
            public void onSuccess(GuideEntity entity) {
                mView.showStudyReport(entity);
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
