/*
 * Fetches a list of WaitTitleBean items through the HoldShootModel made in the constructor and
 * hands it to the view, passing the request's return value to the inherited subscribe.
 */
package com.brilafen.student.main.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.main.entity.WaitTitleBean;
import com.brilafen.student.main.model.HoldShootModel;
import com.brilafen.student.main.presenter.contact.HoldShootContact;

import java.util.List;

public class HoldShootPresenter extends RxPresenter<HoldShootContact.IView, HoldShootModel> implements HoldShootContact.IPresenter {

    public HoldShootPresenter() {
        super();
        mModel = new HoldShootModel();
    }

    @Override
    public void queryWaitTitle() {
        subscribe(mModel.selectWaitTitle(new ModelCallBack<List<WaitTitleBean>>() {
            @Override
            public void onSuccess(List<WaitTitleBean> result) {
                mView.rpWaitTitleSuccess(result);
            }

            @Override
            public void onError(String msg) {
                mView.rpFailure(msg);
            }

            // Plain errors and API exceptions both reach the view as text through rpFailure, and
            // the exception message is shown unfiltered.
            @Override
            public void onApiException(ApiException e) {
                mView.rpFailure(e.getMessage());
            }
        }));
    }

}
