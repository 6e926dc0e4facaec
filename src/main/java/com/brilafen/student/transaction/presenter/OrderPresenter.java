/*
 * Loads one page of the signed-in user's transactions through OrderModel and shows them, or an
 * error message, in the view. The user and token are captured when the presenter is created.
 */
package com.brilafen.student.transaction.presenter;

import android.text.TextUtils;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.transaction.entity.TransactionEntity;
import com.brilafen.student.transaction.model.OrderModel;
import com.brilafen.student.transaction.presenter.contact.OrderContact;

import java.util.ArrayList;
import java.util.List;

public class OrderPresenter extends RxPresenter<OrderContact.IView, OrderModel> implements OrderContact.IPresenter {

    /**
     * Field initializers run before the constructor body, so these are set before mModel is
     * created.
     */
    private UserEntity userEntity = GlobalSetting.getUserInfo();
    private String token = GlobalSetting.getFdUserToken();

    public OrderPresenter() {
        mModel = new OrderModel();
    }

    @Override
    public void getTransactions(int page, int num) {
        // With no user or an empty token, the method returns before any request is made, and the
        // view gets no callback at all.
        if( userEntity == null || TextUtils.isEmpty(token)){
            //未登录状态
            return;
        }

        subscribe(mModel.getTransactions(userEntity.getUid(),token,page,num,new ModelCallBack<List<TransactionEntity>>() {
            @Override
            public void onSuccess(List<TransactionEntity> entities) {

                // A null list becomes an empty one, so the view always receives a list.
                if (entities == null) {
                    entities = new ArrayList<>();
                }
                mView.showTransactions(entities);
            }

            @Override
            public void onError(String error) {
                mView.showError(error);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));

    }
}
