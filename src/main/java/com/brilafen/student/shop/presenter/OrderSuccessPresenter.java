/*
 * Holds only an OrderSuccessModel for the order-success screen and declares no methods beyond its
 * constructor.
 */
package com.brilafen.student.shop.presenter;

import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.shop.contract.OrderSuccessContract;
import com.brilafen.student.shop.model.OrderSuccessModel;

public class OrderSuccessPresenter extends RxPresenter<OrderSuccessContract.IView, OrderSuccessModel>
    implements OrderSuccessContract.IPresenter {

    public OrderSuccessPresenter() {
        mModel = new OrderSuccessModel();
    }
}
