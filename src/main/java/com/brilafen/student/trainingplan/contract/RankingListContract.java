/*
 * Declares the roles for a paged ranking list selected by an int type. The presenter adds the user
 * id and token before calling the model, and the view receives the list or an error message.
 */
package com.brilafen.student.trainingplan.contract;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.trainingplan.entity.RankingListEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface RankingListContract {
    interface IView extends IBaseView {

        void showRankingList(List<RankingListEntity> data);

        void rpFailure (String errorMsg);

    }

    interface IModel extends IBaseModel {

        /**
         * Results come back asynchronously through modelCallBack; disposing the returned
         * Disposable stops delivery.
         */
        Disposable selectRankingList(String userId, String token, int page, int type, ModelCallBack<List<RankingListEntity>> modelCallBack);
    }

    interface IPresenter extends IBasePresenter<IView> {

        void queryRankingList(int page, int type);

    }
}
