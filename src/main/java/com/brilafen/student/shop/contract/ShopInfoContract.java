/*
 * Describes a product detail screen whose model declares nothing of its own. The presenter shows a
 * ClothesBean passed in by the caller, fetches the gold total and places an order. The view has
 * one callback for each of these results plus an error callback.
 */
package com.brilafen.student.shop.contract;

import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.shop.bean.ClothesBean;
import com.brilafen.student.shop.bean.GoldTotalBean;
import com.brilafen.student.shop.bean.OrderBean;

public interface ShopInfoContract {

    interface IModel extends IBaseModel{

    }

    interface IPresenter extends IBasePresenter<IView>{
        void queryLocShopInfo(ClothesBean clothes);

        void queryGoldTotal();

        void addOrder(int productId,int address);
    }

    interface IView extends IBaseView{
        void rpLocShopInfo(ClothesBean clothes);
        void rpGoldTotalSuccess(GoldTotalBean goldTotal);
        void rpAddOrderSuccess(OrderBean order);
        void rpFailure(String errMsg);
    }
}
