/*
 * Declares the view, presenter and model contracts for submitting a year-end summary. The
 * presenter's submitSummary takes only the opinion and feedback text, while the model's call also
 * needs a token and user id, reports through a callback and returns a Disposable.
 */
package com.brilafen.student.profile.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.profile.entity.RespMsgEntity;

import io.reactivex.disposables.Disposable;

public interface AnnualReportContact {

    interface IView extends IBaseView {
        //年终总结成功
        void submitSummarySucc(RespMsgEntity entity);

        void showError(String message);
    }

    interface IPresenter extends IBasePresenter<IView> {
        //提交总结
        void submitSummary(String opinion, String feedback);
    }

    interface IModel extends IBaseModel {
        /**
         * The token and user id come first, so the opinion and feedback arguments must be passed
         * in that order after them.
         */
        Disposable submitSummary(String token, String userId,String opinion, String feedback, ModelCallBack<RespMsgEntity> callBack);
    }
}
