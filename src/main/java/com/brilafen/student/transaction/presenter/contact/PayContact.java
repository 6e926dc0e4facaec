package com.brilafen.student.transaction.presenter.contact;

import android.app.Activity;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.transaction.entity.PayEntity;
import com.brilafen.student.transaction.entity.PayResult;
import com.brilafen.student.transaction.entity.PayResultEntity;
import com.brilafen.student.transaction.entity.PayStatusEntity;
import com.brilafen.student.transaction.entity.ZfbPayResultEntity;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import retrofit2.Response;

/**
 * 支付信息
 **/
public class PayContact {
    /**
     * Contracts for the payment screen: starting WeChat and Alipay payments, then loading and
     * polling the order's payment state.
     */
    public interface IView extends IBaseView{
        /**
         * 支付宝支付成功
         * @param payResult
         */
        void onAliPaySuccess(PayResult payResult);
        /**
         * 错误信息提示
         * @param msg
         */
        void onError(String msg);
        /**
         * 获取支付状态
         * @param entity
         */
        void getPayInfoStatus(PayStatusEntity entity);
        /**
         * 获取支付信息
         * @param entity
         */
        void getWXPayInfoSuccess(PayResultEntity entity);
        /**
         * 获取支付信息
         * @param entity
         */
        void getZFBPayInfoSuccess(ZfbPayResultEntity entity);
    }

    /**
     * requestPayForWx takes the signed fields of a prepared WeChat order unchanged, so their
     * values must match what the server signed.
     */
    public interface IModel extends IBaseModel {
        /**
         * 发起 微信支付请求
         *
         * @param appId
         * @param partnerId
         * @param prepayId
         * @param nonceStr
         * @param timestamp
         * @param sign
         * @param packageValue
         * @param activity
         */
        Flowable<String> requestPayForWx(String appId,
                                         String partnerId,
                                         String prepayId,
                                         String nonceStr,
                                         String timestamp,
                                         String sign,
                                         String packageValue,
                                         Activity activity);

        /**
         * 支付请求
         *
         * @param packageId 包id
         * @param status    状态
         * @param orderSn   订单号
         * @param payCode
         * @param payExtra
         */
        Flowable<Response<PayEntity>> requestPay(int packageId,
                                                 int status,
                                                 String orderSn,
                                                 String payCode,
                                                 String payExtra,
                                                 Activity activity,
                                                 ModelCallBack<String> callBack);

        /**
         * payInfo is the order string handed to the Alipay SDK; the result comes back through the
         * callback as a PayResult.
         */
        Disposable requestAliPayIModel(String payInfo,
                                       Activity activity,
                                       ModelCallBack<PayResult> callBack);

        /**
         * @param orderId
         * @param orderType 1+次课类型要提供order_type=1参数）
         * @param orderSn
         * @param tradeNo
         * @param callBack
         */
        Disposable getZFBPayInfoIModel(int orderId, int orderType,
                                       String orderSn, String tradeNo, ModelCallBack<ZfbPayResultEntity> callBack);
        /**
         *
         * @param orderId
         * @param orderType 1+次课类型要提供order_type=1参数）
         * @param orderSn
         * @param tradeNo
         * @param callBack
         */
        Disposable getWXPayInfoIModel(int orderId, int orderType,
                                       String orderSn, String tradeNo, ModelCallBack<PayResultEntity> callBack);

        /**
         * Checks an order's payment state by order number and trade number, which come from an
         * earlier pay-info request.
         */
        Disposable getPayInfoStatusIModel(String orderSn, String tradeNo,
                                          int orderType, ModelCallBack<PayStatusEntity> callBack);

        /**
         * 支付结果
         */
        Flowable<Response<PayResultEntity>> getPayResult(boolean isWxpay);
    }

    /**
     * The presenter keeps orderSn and tradeNo between calls, since the status query takes only
     * orderType.
     */
    public interface IPresenter extends IBasePresenter<IView>{
        /**
         * 支付宝支付请求
         *
         * @param packageId 包id
         * @param status    状态
         * @param orderSn   订单号
         * @param activity
         */
        void requestAliPay(int packageId,
                           int status, String orderSn,
                           Activity activity);

        /**
         * 发起 微信支付请求
         *
         * @param appId
         * @param partnerId
         * @param prepayId
         * @param nonceStr
         * @param timestamp
         * @param sign
         * @param packageValue
         * @param activity
         */
        void requestWxPay(String appId,
                          String partnerId,
                          String prepayId,
                          String nonceStr,
                          String timestamp,
                          String sign,
                          String packageValue,
                          Activity activity);

        /**
         * payInfo must be the string returned for the order, not built on the client.
         */
        void requestAliPayIPresenter(String payInfo, Activity activity);

        /**
         * @param orderId
         * @param status  1+次课类型要提供order_type=1参数）
         */
        void getZFBPayInfoIPresenter(int orderId, int status);

        /**
         * @param orderId
         * @param status  1+次课类型要提供order_type=1参数）
         */
        void getWxPayInfoIPresenter(int orderId, int status);

        /**
         * orderType uses the same values as the status argument of the pay-info calls.
         */
        void getPayInfoStatusIPresenter(int orderType);
    }
}
