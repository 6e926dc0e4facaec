/*
 * Declares the contract for loading a list of WaitTitleBean items. The model returns an RxJava
 * Disposable and answers through a callback. The view receives either the list or a failure
 * message.
 */
package com.brilafen.student.main.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.main.entity.WaitTitleBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface HoldShootContact {

    interface IModel extends IBaseModel {

        /**
         * Takes no arguments, just as IPresenter.queryWaitTitle takes none.
         */
        Disposable selectWaitTitle(final ModelCallBack<List<WaitTitleBean>> callBack);
    }

    interface IView extends IBaseView {

        void rpWaitTitleSuccess(List<WaitTitleBean> waitList);

        void rpFailure(String msg);
    }

    interface IPresenter extends IBasePresenter<IView> {

        void queryWaitTitle();
    }
}
