/*
 * Follows the same pattern for order history. queryOrderList resolves uid and token, requests one
 * page through OrderListModel and passes the list to rpOrderListSuccess, while every failure
 * message goes to the view's rpFairule.
 */
package com.brilafen.student.shop.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.shop.bean.OrderListBean;
import com.brilafen.student.shop.contract.OrderListContract;
import com.brilafen.student.shop.model.OrderListModel;

import java.util.List;

public class OrderListPresenter extends RxPresenter<OrderListContract.IView, OrderListModel>
    implements OrderListContract.IPresenter {

    public OrderListPresenter() {
        mModel = new OrderListModel();
    }

    @Override
    public void queryOrderList(int page, int pageSize) {
        UserEntity entity = GlobalSetting.getUserInfo();
        String uid = entity != null ? entity.getUid() : "";
        String token = GlobalSetting.getFdUserToken();
        subscribe(mModel.selectOrderList(uid, token, page, pageSize, new ModelCallBack<List<OrderListBean>>() {
            @Override
            public void onSuccess(List<OrderListBean> list) {
                mView.rpOrderListSuccess(list);
            }

            @Override
            public void onError(String msg) {
                // The error callback here is rpFairule, not rpFailure as in the other shop
                // presenters, so a view for this contract must provide that name.
                mView.rpFairule(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.rpFairule(e.getMessage());

            }
        }));

    }
}
