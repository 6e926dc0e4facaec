/*
 * Declares the MVP wiring for the address screen. The model sends asynchronous requests to look up
 * an address, update it, and create an order; each returns a Disposable and reports through a
 * ModelCallBack. The presenter exposes the same three actions, and the view receives the address,
 * a change confirmation, the created order, or an error message.
 */
package com.brilafen.student.shop.contract;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.shop.bean.AddrBean;
import com.brilafen.student.shop.bean.OrderBean;

import io.reactivex.disposables.Disposable;

public interface AddrContract {

    interface IModel extends IBaseModel {
        Disposable selectAddrByUid(String uid,
                                   String token,
                                   ModelCallBack<AddrBean> callBack);

        Disposable updateAddrByUid(String uid,
                                   String token,
                                   String province,
                                   String city,
                                   String district,
                                   String detail,
                                   ModelCallBack<RespMsgEntity> callBack);

        Disposable insertOrder(String uid,
                               String token,
                               int productId,
                               int addrId,
                               ModelCallBack<OrderBean> callBack);
    }

    /**
     * The presenter methods leave out uid and token, which every model call requires, so an
     * implementation must obtain them itself before delegating.
     */
    interface IPresenter extends IBasePresenter<IView> {
        void queryAddr();

        void changeAddr(String province,
                        String city,
                        String district,
                        String detail);

        void addOrder(int productId, int addrId);
    }

    interface IView extends IBaseView {

        void rpAddrSuccess(AddrBean addr);

        void rpFailure(String errMsg);

        /**
         * Takes no argument, so the RespMsgEntity delivered by updateAddrByUid is not passed on
         * through this callback.
         */
        void rpChangeAddrSuccess();

        void rpAddOrderSuccess(OrderBean order);
    }
}
