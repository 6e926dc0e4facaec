/*
 * Declares the roles for a paged body history query filtered by type and by an int start and end
 * date. The view gets the raw history list and also chart-ready Entry lists from the
 * MPAndroidChart library, one for each of two series. The model returns a Disposable and delivers
 * the list through a ModelCallBack.
 */
package com.brilafen.student.trainingplan.contract;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.main.entity.BodyHistoryEntity;
import com.github.mikephil.charting.data.Entry;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface BodyFatContract {
    interface IView extends IBaseView {

        void showBodyHistoryList(List<BodyHistoryEntity> historyData);

        void showRxBodyFat(List<Entry> data);

        void showRxBmi(List<Entry> data);

        void showError(String errorMsg);

    }

    interface IModel extends IBaseModel {

        Disposable getBodyHistoryList(String userId, String token, int type, int page, int startDate, int endDate, ModelCallBack<List<BodyHistoryEntity>> modelCallBack);

    }

    interface IPresenter extends IBasePresenter<IView> {

        /**
         * Mirrors the model query, leaving the user id and token to the presenter.
         */
        void getBodyHistoryList(int type, int page, int startDate, int endDate);

    }
}
