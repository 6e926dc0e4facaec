/*
 * Declares the view, model and presenter roles for loading a paged list of UgcVideoEntity items:
 * the presenter asks the model for one page, and the view receives either the list or an error
 * message.
 */
package com.brilafen.student.collection.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.ugc.entity.UgcVideoEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface CollectFindContract {
    interface IView extends IBaseView {
        void rpFailure(String msg);

        void rpUgcCollectList(List<UgcVideoEntity> entities);
    }

    interface IModel extends IBaseModel {
        /**
         * The request is reported through the callback, and the returned Disposable lets the
         * caller cancel it while it is pending.
         */
        Disposable selectCollectUgcList(String token, String user_id, int page, int limit, ModelCallBack<List<UgcVideoEntity>> callBack);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void queryCollectUgcList(int page, int limit);
    }
}
