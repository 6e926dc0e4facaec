/*
 * Feeds the shop list screen: queryShopList fetches one page of ClothesBean items and
 * queryGoldTotal fetches the user's gold total, both through the ShopModel built in the
 * constructor. Each result goes to its own success method on the view, and every error message
 * goes to rpFailure. The two calls are independent and can be made in either order.
 */
package com.brilafen.student.shop.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.shop.bean.ClothesBean;
import com.brilafen.student.shop.bean.GoldTotalBean;
import com.brilafen.student.shop.contract.ShopContract;
import com.brilafen.student.shop.model.ShopModel;

import java.util.List;

public class ShopPresenter extends RxPresenter<ShopContract.IView, ShopModel>
    implements ShopContract.IPresenter {

    public ShopPresenter() {
        mModel = new ShopModel();
    }

    @Override
    public void queryShopList(int page, int pageSize) {
        UserEntity entity = GlobalSetting.getUserInfo();
        String uid = entity != null ? entity.getUid() : "";
        // The list request sends only the uid and no token, so it still runs, with an empty uid,
        // when no user is stored.
        subscribe(mModel.selectShopList(uid, page, pageSize, new ModelCallBack<List<ClothesBean>>() {
            @Override
            public void onSuccess(List<ClothesBean> list) {
                mView.rpShopListSuccess(list);
            }

            @Override
            public void onError(String msg) {
                mView.rpFailure(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                // API errors are not filtered by code here; the server's message is shown as is.
                mView.rpFailure(e.getMessage());
            }
        }));
    }

    @Override
    public void queryGoldTotal() {
        UserEntity entity = GlobalSetting.getUserInfo();
        String uid = entity != null ? entity.getUid() : "";
        String token = GlobalSetting.getFdUserToken();
        // Unlike the list request, this one also sends the token read from GlobalSetting.
        subscribe(mModel.selectGoldTotal(uid, token, new ModelCallBack<GoldTotalBean>() {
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

}
