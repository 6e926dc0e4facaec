/*
 * Declares the three roles for loading the basic section's tabs: the model fetches them
 * asynchronously through a callback, the presenter triggers that fetch, and the view shows the
 * list or an error.
 */
package com.brilafen.student.basic.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.main.entity.TabEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Description: MVP契约类
 */
public class BasicContact {
    public interface IModel extends IBaseModel {
        /**
         * Returns a Disposable for the pending request; the outcome arrives through callBack.
         */
        Disposable getBasicTabs(ModelCallBack<List<TabEntity>> callBack);

    }

    public interface IView extends IBaseView {
        void showBasicTabs(List<TabEntity> list);

        void showError(String errMsg);

    }

    public interface IPresenter extends IBasePresenter<IView> {
        void getBasicTabs();

    }
}
