/*
 * Defines the model, view and presenter roles for paged basic lists; the presenter call takes the
 * same three integers as the model call, minus the callback.
 */
package com.brilafen.student.basic.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.basic.entity.BasicEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BasicSubContact {
    public interface IModel extends IBaseModel {
        /**
         * cursor and limit select the page; the list or a failure comes back through callBack,
         * while the returned Disposable tracks the request.
         */
        Disposable getBasicList(int any,int cursor,int limit, ModelCallBack<List<BasicEntity>> callBack);

    }

    public interface IView extends IBaseView {
        void showVideoList(List<BasicEntity> list);
        void showError(String errMsg);

    }

    public interface IPresenter extends IBasePresenter<IView> {
        void getBasicList(int any,int cursor,int limit);

    }
}
