/*
 * Defines the roles for loading and saving body data. The view receives the loaded entity, success
 * signals for the two writes, or an error message. The presenter methods take no user id or token,
 * but the matching model methods need both, so the presenter must supply them when it calls the
 * model. Each model call returns a RxJava Disposable and reports its result through a
 * ModelCallBack, which the presenter turns into a view call.
 */
package com.brilafen.student.trainingplan.contract;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.trainingplan.entity.BodyDataEntity;

import io.reactivex.disposables.Disposable;

public interface BodyDataContract {
    interface IView extends IBaseView {

        void showBodyData(BodyDataEntity bodyDataEntity);

        void putBodyFormSuccess();

        /**
         * Gets back the height value that was saved, so the view can show it without another
         * fetch.
         */
        void putHeightSuccess(int height);

        void showError(String errorMsg);

    }

    interface IModel extends IBaseModel {

        Disposable getBodyData(String userId, String token, ModelCallBack<BodyDataEntity> modelCallBack);

        Disposable putBodyForm(String userId, String token, String date, int height, double weight, ModelCallBack<RespMsgEntity> modelCallBack);

        Disposable putHeightData(String userId, String token, int height, ModelCallBack<RespMsgEntity> modelCallBack);

    }

    interface IPresenter extends IBasePresenter<IView> {

        void getBodyData();

        /**
         * Same body values as the model's putBodyForm, minus the user id and token.
         */
        void putBodyForm(String today, int height, double weight);

        void putHeightData(int height);

    }
}
