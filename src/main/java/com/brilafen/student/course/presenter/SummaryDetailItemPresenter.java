/*
 * Serves one item page of a summary detail: a paged course plan list and a list of basic type
 * items, each fetched by its own model call. Both requests report errors through showMsg rather
 * than showError, and ApiException text is passed through unparsed.
 */
package com.brilafen.student.course.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.course.entity.BasicTypeItemEntity;
import com.brilafen.student.course.entity.ScheduleCourseEntity;
import com.brilafen.student.course.model.SummaryDetailItemModel;
import com.brilafen.student.course.presenter.contact.SummaryDetailItemContact;

import java.util.List;

public class SummaryDetailItemPresenter extends RxPresenter<SummaryDetailItemContact.IView, SummaryDetailItemModel> implements SummaryDetailItemContact.IPresenter {

    public SummaryDetailItemPresenter() {
        mModel = new SummaryDetailItemModel();
    }

    @Override
    public void getPlanByDetailId(int id, int page, int seriesId) {
        // id, page and seriesId go to the model unchanged; how pages are counted is left to the
        // model and the view.
        subscribe(mModel.getPlanByDetailId(id, page, seriesId, new ModelCallBack<List<ScheduleCourseEntity>>() {
            @Override
            public void onSuccess(List<ScheduleCourseEntity> data) {
                // A null list is dropped without notice, but an empty list still reaches
                // showCourseList, so the view must handle zero items.
                if (null != data ) {
                    mView.showCourseList(data);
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
    public void getBasicIPresenter(int id) {
        // Unlike the plan list, the basic list is forwarded with no null check.
        subscribe(mModel.getBasicIModel(id, new ModelCallBack<List<BasicTypeItemEntity>>() {
            @Override
            public void onSuccess(List<BasicTypeItemEntity> data) {
                mView.showBasicList(data);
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
