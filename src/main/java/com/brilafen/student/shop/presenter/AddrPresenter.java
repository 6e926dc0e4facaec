/*
 * Drives the address-and-order screen. Each of its three calls reads the signed-in user's uid and
 * token from GlobalSetting, passes them with its own arguments to the AddrModel, and hands the
 * resulting request to subscribe. Results come back through a ModelCallBack: the success branch
 * reports the typed result to the view, and the error branches report a message through rpFailure.
 * The calls share nothing beyond mModel and mView, so they can run in any order.
 */
package com.brilafen.student.shop.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.shop.bean.AddrBean;
import com.brilafen.student.shop.bean.OrderBean;
import com.brilafen.student.shop.contract.AddrContract;
import com.brilafen.student.shop.model.AddrModel;

public class AddrPresenter extends RxPresenter<AddrContract.IView, AddrModel> implements AddrContract.IPresenter {

    /**
     * The model is built here, so every request in this class goes through this one AddrModel
     * instance.
     */
    public AddrPresenter() {
        this.mModel = new AddrModel();
    }

    @Override
    public void queryAddr() {
        UserEntity entity = GlobalSetting.getUserInfo();
        // With no stored user, uid falls back to an empty string and the request is still sent
        // rather than skipped.
        String uid = entity != null ? entity.getUid() : "";
        String token = GlobalSetting.getFdUserToken();
        subscribe(mModel.selectAddrByUid(uid, token,
                new ModelCallBack<AddrBean>() {
                    @Override
                    public void onSuccess(AddrBean bean) {
                        mView.rpAddrSuccess(bean);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.rpFailure(msg);
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        // API errors with code 641 or 601 are dropped without telling the view, so
                        // a lookup that fails with either code gets no callback at all; any other
                        // code, such as 500, shows the server's message.
                        if(e.getCode() != 641 && e.getCode() != 601) {
                            mView.rpFailure(e.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void changeAddr(String name, String phone, String addr, String zip) {
        UserEntity entity = GlobalSetting.getUserInfo();
        String uid = entity != null ? entity.getUid() : "";
        String token = GlobalSetting.getFdUserToken();
        subscribe(mModel.updateAddrByUid(uid,token,name,phone,addr,zip,
                new ModelCallBack<RespMsgEntity>() {
                    @Override
                    public void onSuccess(RespMsgEntity bean) {
                        mView.rpChangeAddrSuccess();
                    }

                    @Override
                    public void onError(String msg) {
                        mView.rpFailure(msg);
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        // Unlike queryAddr, no codes are filtered here, so every API error reaches
                        // the view.
                        mView.rpFailure(e.getMessage());
                    }
                }));
    }

    @Override
    public void addOrder(int goodsid, int quantity) {
        UserEntity entity = GlobalSetting.getUserInfo();
        String uid = entity != null ? entity.getUid() : "";
        String token = GlobalSetting.getFdUserToken();
        subscribe(mModel.insertOrder(uid,token,goodsid,quantity, new ModelCallBack<OrderBean>() {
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
                // Code 642 gets a fixed message about not having enough gold in place of the
                // server's text; every other code passes e.getMessage() through.
                if(e.getCode() == 642) {
                    mView.rpFailure("您的金币不够哦");
                } else {
                    mView.rpFailure(e.getMessage());
                }
            }
        }));
    }
}
