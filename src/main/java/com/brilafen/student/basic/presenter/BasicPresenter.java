/*
 * Loads the tab list for the basic section: the presenter asks its BasicModel for the tabs and
 * passes the outcome to the bound view, either as the list or as an error message.
 */
package com.brilafen.student.basic.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.basic.model.BasicModel;
import com.brilafen.student.basic.presenter.contact.BasicContact;
import com.brilafen.student.main.entity.TabEntity;

import java.util.List;

public class BasicPresenter extends RxPresenter<BasicContact.IView, BasicModel> implements BasicContact.IPresenter {

    /**
     * Creates the model here, so mModel is set before getBasicTabs can use it.
     */
    public BasicPresenter() {
        mModel = new BasicModel();
    }

    @Override
    public void getBasicTabs() {
        // The model returns a Disposable for the request, which goes to the inherited subscribe;
        // both failure paths end in showError, and an ApiException contributes only its message.
        subscribe(mModel.getBasicTabs(new ModelCallBack<List<TabEntity>>() {
            @Override
            public void onSuccess(List<TabEntity> result) {
                mView.showBasicTabs(result);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException ex) {
                mView.showError(ex.getMessage());
            }
        }));
    }
}
