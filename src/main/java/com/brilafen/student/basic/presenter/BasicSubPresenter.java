/*
 * Fetches one page of basic entries: the presenter forwards its three integers to BasicSubModel
 * and hands the resulting list, or an error text, to the bound view.
 */
package com.brilafen.student.basic.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.basic.entity.BasicEntity;
import com.brilafen.student.basic.model.BasicSubModel;
import com.brilafen.student.basic.presenter.contact.BasicSubContact;

import java.util.List;

public class BasicSubPresenter extends RxPresenter<BasicSubContact.IView, BasicSubModel> implements BasicSubContact.IPresenter {

    /**
     * Creates the model eagerly, so mModel is set before getBasicList runs.
     */
    public BasicSubPresenter() {
        mModel = new BasicSubModel();
    }

    @Override
    public void getBasicList(int any, int cur, int limit) {
        // cur and limit are passed on as the model's cursor and limit, and the first argument goes
        // through unchanged; the list arrives at showVideoList, and both failure callbacks reduce
        // to showError with a message string.
        subscribe(mModel.getBasicList(any, cur, limit, new ModelCallBack<List<BasicEntity>>() {
            @Override
            public void onSuccess(List<BasicEntity> list) {
                mView.showVideoList(list);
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
