/*
 * Declares the contract for a paged celebrity list: a presenter bound to this IView, a view that
 * receives either the list or an error message, and a model whose request returns an RxJava
 * Disposable and answers through a callback.
 */
package com.brilafen.student.main.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.main.entity.CelebrityEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface CelebrityContact {

    interface IPresenter extends IBasePresenter<IView> {

        void getCelebrity(int pageSize, CelebrityEntity param);
    }

    interface IView extends IBaseView {

        void showCelebrity(List<CelebrityEntity> list);

        void showError(String errorMsg);
    }


    interface IModel extends IBaseModel {

        /**
         * Unlike the presenter's getCelebrity, this request takes currentPage and teachId as
         * separate ints rather than a CelebrityEntity.
         */
        Disposable getCelebrity(int pageSize, int currentPage, int teachId, final ModelCallBack<List<CelebrityEntity>> callback);
    }
}
