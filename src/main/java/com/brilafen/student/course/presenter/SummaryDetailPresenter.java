/*
 * Builds the tabs of a summary detail screen from two requests: plans for one summary id go to
 * showTabLayout, and basic levels go to showTabLayoutNew. Errors from both requests go to showMsg
 * with the raw message.
 */
package com.brilafen.student.course.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.course.entity.BasicLevelEntity;
import com.brilafen.student.course.entity.SummaryDetailEntity;
import com.brilafen.student.course.model.SummaryDetailModel;
import com.brilafen.student.course.presenter.contact.SummaryDetailContact;

import java.util.List;

public class SummaryDetailPresenter extends RxPresenter<SummaryDetailContact.IView, SummaryDetailModel> implements SummaryDetailContact.IPresenter {

    public SummaryDetailPresenter() {
        mModel = new SummaryDetailModel();
    }

    @Override
    public void getPlanBySummaryId(int id) {
        subscribe(mModel.getPlanBySummaryId(id, new ModelCallBack<List<SummaryDetailEntity>>() {
            @Override
            public void onSuccess(List<SummaryDetailEntity> data) {
                // Null and empty lists are both dropped, so with zero plans the view gets no call
                // at all and keeps whatever tabs it already shows.
                if (null != data && data.size() != 0) {
                    mView.showTabLayout(data);
                }
            }

            @Override
            public void onError(String msg) {
                mView.showMsg(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showMsg(e.getMessage());
            }
        }));
    }

    @Override
    public void getTabLayoutIPresenter() {
        subscribe(mModel.getTabLayoutIModel(new ModelCallBack<List<BasicLevelEntity>>() {
            @Override
            public void onSuccess(List<BasicLevelEntity> data) {
                // There is no null or size check here, so whatever the model returns, null
                // included, reaches showTabLayoutNew.
                mView.showTabLayoutNew(data);
            }

            @Override
            public void onError(String msg) {
                mView.showMsg(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showMsg(e.getMessage());
            }
        }));
    }
}
