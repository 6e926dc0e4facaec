package com.brilafen.student.transaction.presenter.contact;

import android.app.Activity;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.transaction.entity.PayEntity;
import com.brilafen.student.transaction.entity.PayResultEntity;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import retrofit2.Response;

/**
 * Contracts for the payment status screen; the model mixes callback-style and Flowable-style
 * calls.
 */
public class BuyStatusContact {
    public interface IView extends IBaseView{
        /**
         * 支付成功
         */
        void onPaySuccess();
        /**
         * 支付失败
         */
        void onPayFail();
        /**
         * 错误信息
         * @param msg
         */
        void onError(String msg);
    }

    /**
     * requestPayForWx reports through a callback, while requestPay and getPayResult return raw
     * Retrofit responses, so callers of those must check the HTTP status themselves.
     */
    public interface IModel extends IBaseModel {
        /**
         * 发起 微信支付请求
         * @param packageId 课程包id
         * @param status 是否去验证
         * @param orderSn 课程订单号
         * @param payCode 过滤类型
         * @param callBack
         */
        Disposable requestPayForWx( int packageId,
                                  int status, String orderSn,
                                  String payCode, ModelCallBack<PayEntity> callBack);
        /**
         * 支付请求
         * @param packageId 包id
         * @param status 状态
         * @param orderSn 订单号
         * @param payCode
         * @param payExtra
         */
        Flowable<Response<PayEntity>> requestPay( int packageId,
                                                 int status, String orderSn,
                                                 String payCode,
                                                 String payExtra);
        /**
         * 支付结果
         */
        Flowable<Response<PayResultEntity>> getPayResult();
    }

    /**
     * Both requests take an Activity because the payment flow is started from a foreground screen.
     */
    public interface IPresenter extends IBasePresenter<IView>{
        /**
         * 发起 微信支付请求
         * @param packageId 课程包id
         * @param status 是否去验证
         * @param orderSn 课程订单号
         * @param payCode 过滤类型
         */
        void requestWxPay( int packageId,
                          int status, String orderSn,
                          String payCode, Activity activity);
        /**
         * 发起 支付宝支付请求
         * @param packageId 课程包id
         * @param status 是否去验证
         * @param orderSn 课程订单号
         */
        void requestAliPay( int packageId,
                           int status, String orderSn,
                           Activity activity);
    }
}
