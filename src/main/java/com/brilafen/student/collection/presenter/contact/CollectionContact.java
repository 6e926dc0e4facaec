/*
 * Declares the view, model and presenter roles for a paged list of CollectionEntity items. The
 * presenter call takes only page and count, while the model call also needs a token and user id
 * that whatever implements the presenter must supply.
 */
package com.brilafen.student.collection.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.collection.entity.CollectionEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CollectionContact {

    public interface IView extends IBaseView {
        void showFavorates(List<CollectionEntity> entities);
        void showError(String error);
    }

    public interface IModel extends IBaseModel {
        /**
         * The returned Disposable lets the caller cancel the pending request before the callback
         * fires.
         */
        Disposable getFavorates(String token, String userId, int page,int count,ModelCallBack<List<CollectionEntity>> callBack);
    }

    public interface IPresenter extends IBasePresenter<IView> {
        void getFavorates(int page, int count);
    }
}
