/*
 * Defines the MVP contract for the shop screen, with two independent requests: a paged clothes
 * list and the user's gold total. Each model call returns a Disposable and reports through its own
 * ModelCallBack. The view gets a matching success callback for each request or a shared
 * error-message callback.
 */
package com.brilafen.student.shop.contract;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.shop.bean.ClothesBean;
import com.brilafen.student.shop.bean.GoldTotalBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface ShopContract {

    interface IModel extends IBaseModel{

        /**
         * Unlike selectGoldTotal, the shop-list request takes no token, only the uid and the
         * paging values.
         */
        Disposable selectShopList(String uid,
                                  int page,
                                  int size,
                                  ModelCallBack<List<ClothesBean>> callBack);

        Disposable selectGoldTotal(String uid,
                                   String token,
                                   ModelCallBack<GoldTotalBean> callBack);
    }

    interface IPresenter extends IBasePresenter<IView>{

        void queryShopList(int page, int size);

        void queryGoldTotal();
    }

    interface IView extends IBaseView{

        void rpShopListSuccess(List<ClothesBean> clothes);

        void rpGoldTotalSuccess(GoldTotalBean goldTotal);

        void rpFailure(String errMsg);

    }
}
