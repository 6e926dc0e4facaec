/*
 * Backs the product detail screen: it shows a product already held in memory, fetches the user's
 * gold total and places orders. The product path makes no request. The gold total and the order
 * each read uid and token from GlobalSetting and go through a newly built ShopModel or AddrModel
 * rather than the ShopInfoModel kept in mModel. Success goes to the matching rp method on the
 * view, and errors go to rpFailure.
 */
package com.brilafen.student.shop.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.shop.bean.ClothesBean;
import com.brilafen.student.shop.bean.GoldTotalBean;
import com.brilafen.student.shop.bean.OrderBean;
import com.brilafen.student.shop.contract.ShopInfoContract;
import com.brilafen.student.shop.model.AddrModel;
import com.brilafen.student.shop.model.ShopInfoModel;
import com.brilafen.student.shop.model.ShopModel;

public class ShopInfoPresenter extends RxPresenter<ShopInfoContract.IView, ShopInfoModel>
    implements ShopInfoContract.IPresenter {

    public ShopInfoPresenter() {
        mModel = new ShopInfoModel();
    }

    @Override
    public void queryLocShopInfo(ClothesBean bean) {
        // A null bean is reported as a failure with a fixed "product does not exist" message, so
        // the view gets exactly one callback either way.
        if(bean != null) {
            mView.rpLocShopInfo(bean);
        } else {
            mView.rpFailure("商品不存在");
        }
    }


    @Override
    public void queryGoldTotal() {
        UserEntity entity = GlobalSetting.getUserInfo();
        String uid = entity != null ? entity.getUid() : "";
        String token = GlobalSetting.getFdUserToken();
        // A new ShopModel is created on each call to reuse its gold-total request, since this
        // presenter's own model is a ShopInfoModel.
        subscribe(new ShopModel().selectGoldTotal(uid, token, new ModelCallBack<GoldTotalBean>() {
            @Override
            public void onSuccess(GoldTotalBean bean) {
                mView.rpGoldTotalSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                mView.rpFailure(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.rpFailure(e.getMessage());
            }
        }));
    }

    @Override
    public void addOrder(int goodsid, int quantity) {
        UserEntity entity = GlobalSetting.getUserInfo();
        String uid = entity != null ? entity.getUid() : "";
        String token = GlobalSetting.getFdUserToken();
        // Uses the same order request and error handling as AddrPresenter.addOrder, through a
        // fresh AddrModel each time.
        subscribe(new AddrModel().insertOrder(uid,token,goodsid,quantity, new ModelCallBack<OrderBean>() {
            @Override
            public void onSuccess(OrderBean bean) {
                mView.rpAddOrderSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                mView.rpFailure(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                // Code 642 is shown as the fixed not-enough-gold message, while any other code
                // shows the server's text.
                if(e.getCode() == 642) {
                    mView.rpFailure("您的金币不够哦");
                } else {
                    mView.rpFailure(e.getMessage());
                }
            }
        }));
    }


}
