/*
 * Uses the same paged pattern for orders. The presenter's queryOrderList(page, size) corresponds
 * to the model's selectOrderList, which adds uid and token and returns a Disposable for
 * cancelling. The view gets either the order list or, through rpFairule, an error message.
 */
package com.brilafen.student.shop.contract;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.shop.bean.OrderListBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface OrderListContract {

    interface IModel extends IBaseModel{
        Disposable selectOrderList(String uid,
                                   String token,
                                   int page,
                                   int size,
                                   ModelCallBack<List<OrderListBean>> callBack);
    }

    interface IPresenter extends IBasePresenter<IView>{
        void queryOrderList(int page, int size);
    }

    interface IView extends IBaseView{
        void rpOrderListSuccess(List<OrderListBean> orders);
        void rpFairule(String errMsg);
    }
}
