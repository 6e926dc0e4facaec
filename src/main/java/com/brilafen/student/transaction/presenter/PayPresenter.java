/*
 * Coordinates the pay screen with PayModel. It fetches Wx and Zfb pay info, checks pay status and
 * runs an Alipay payment for an order string, passing most outcomes to a view call. The user id
 * and token are taken from GlobalSetting once, in the constructor, and sent with each request.
 * Each model call returns a Disposable that goes to the inherited subscribe. Errors end in
 * mView.onError as a message.
 */
package com.brilafen.student.transaction.presenter;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.transaction.entity.PayEntity;
import com.brilafen.student.transaction.entity.PayResult;
import com.brilafen.student.transaction.entity.PayResultEntity;
import com.brilafen.student.transaction.entity.PayStatusEntity;
import com.brilafen.student.transaction.entity.ZfbPayResultEntity;
import com.brilafen.student.transaction.model.PayModel;
import com.brilafen.student.transaction.presenter.contact.PayContact;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.reactivestreams.Publisher;

import retrofit2.Response;

public class PayPresenter extends RxPresenter<PayContact.IView, PayModel> implements PayContact.IPresenter {


    private UserEntity userEntity;
    private String token;
    /**
     * Derived from userEntity at construction. It is an empty string when no user is signed in, so
     * requests still go out with an empty id.
     */
    private String uId;

    public PayPresenter() {
        mModel = new PayModel();
        userEntity = GlobalSetting.getUserInfo();
        token = GlobalSetting.getFdUserToken();
        uId = userEntity != null ? userEntity.getUid() : "";
    }

    /**
     * The order request must succeed before payV2 runs, and the result query runs only after payV2
     * returns. The first observeOn(Schedulers.io()) keeps the blocking payV2 call off the main
     * thread.
     */
    @Override
    public void requestAliPay(int course_id, int selectTult, final String buyTult, final Activity activity) {
        subscribe(mModel.requestPay(course_id, selectTult, uId, token, buyTult, activity, null)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<Response<PayEntity>, Publisher<Map<String, String>>>() {
                    @Override
                    public Publisher<Map<String, String>> apply(final Response<PayEntity> payEntity) throws Exception {
                        PayEntity pay = payEntity.body();
                        PayTask ali = new PayTask(activity);
                        Map<String, String> result = ali.payV2(pay.getInfo(), true);

                        return Flowable.just(result);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Map<String, String>, Publisher<Response<PayResultEntity>>>() {
                    // Because of the observeOn(AndroidSchedulers.mainThread()) just above, this
                    // step, and with it the call to getPayResult(false), runs on the main thread.
                    @Override
                    public Publisher<Response<PayResultEntity>> apply(Map<String, String> stringStringMap) throws Exception {
                        return mModel.getPayResult(false);
                    }
                })
                .compose(ObserverMapper.<PayResultEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<PayResultEntity>transformerRaw())
                .subscribe(new Consumer<PayResultEntity>() {
                               @Override
                               public void accept(PayResultEntity payResultEntity) throws Exception {
                               }
                           }
                        , new Consumer<Throwable>() {
                            // Any failure along the chain reaches the view as its message only,
                            // including one from payV2 or from a response with no body.
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.onError(throwable.getMessage());
                            }
                        }));
    }


    /**
     * Pays a ready order string directly, skipping the order request. The model runs payV2 on a
     * new thread and calls back on the main thread.
     */
    @Override
    public void requestAliPayIPresenter(String orderInfo, Activity activity) {
        subscribe(mModel.requestAliPayIModel(orderInfo, activity, new ModelCallBack<PayResult>() {
            @Override
            public void onSuccess(PayResult payResult) {
                mView.onAliPaySuccess(payResult);
            }

            @Override
            public void onError(String error) {
                mView.onError(error);
            }

            // requestAliPayIModel reports every failure through onError, so this branch is not
            // reached from it.
            @Override
            public void onApiException(ApiException e) {

            }
        }));
    }

    @Override
    public void requestWxPay(String appId, String partnerId, String prepayId, String packageName, String nonceStr, String timeStamp, String sign, Activity activity) {
    }

    /**
     * Fetches Wx pay info for the given course and tuition using the stored uId and token. Both
     * error kinds end in onError with a message.
     */
    @Override
    public void getWxPayInfoIPresenter(int courserId, int tuitionId) {
        subscribe(mModel.getWXPayInfoIModel(courserId, tuitionId, uId, token, new ModelCallBack<PayResultEntity>() {
            @Override
            public void onSuccess(PayResultEntity entities) {
                mView.getWXPayInfoSuccess(entities);
            }

            @Override
            public void onError(String error) {
                mView.onError(error);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.onError(e.getMessage());
            }
        }));
    }

    /**
     * Zfb counterpart of getWxPayInfoIPresenter, with identical error handling and
     * getZFBPayInfoSuccess as the success call.
     */
    @Override
    public void getZFBPayInfoIPresenter(int courserId, int tuitionId) {
        subscribe(mModel.getZFBPayInfoIModel(courserId, tuitionId, uId, token, new ModelCallBack<ZfbPayResultEntity>() {
            @Override
            public void onSuccess(ZfbPayResultEntity entities) {
                mView.getZFBPayInfoSuccess(entities);
            }

            @Override
            public void onError(String error) {
                mView.onError(error);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.onError(e.getMessage());
            }
        }));
    }

    /**
     * Queries the status for tradeId and shows it through getPayInfoStatus. As above, API
     * exceptions and other errors both go to onError.
     */
    @Override
    public void getPayInfoStatusIPresenter(int tradeId) {
        subscribe(mModel.getPayInfoStatusIModel(uId, token, tradeId, new ModelCallBack<PayStatusEntity>() { @Override
        public void onSuccess(PayStatusEntity entities) {
            mView.getPayInfoStatus(entities);
        }

            @Override
            public void onError(String error) {
                mView.onError(error);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.onError(e.getMessage());
            }
        }));
    }
}
