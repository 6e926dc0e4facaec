/*
 * Declares an order-success MVP triple whose model and presenter add nothing to their base
 * interfaces; the view adds only an error-message callback.
 */
package com.brilafen.student.shop.contract;

import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

public interface OrderSuccessContract {

    interface IModel extends IBaseModel{
    }

    interface IPresenter extends IBasePresenter<IView>{
    }

    interface IView extends IBaseView{
        void rpFailure(String errMsg);
    }
}
