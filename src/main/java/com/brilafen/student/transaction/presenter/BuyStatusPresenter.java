/*
 * Drives a purchase in three steps: BuyStatusModel creates a pay order for the signed-in user, the
 * Alipay SDK runs on the returned order info, and then the model is asked for the pay result. The
 * user and token are read once from GlobalSetting in the constructor and reused by every request.
 * Any error in the Alipay chain reaches the view's onError.
 */
package com.brilafen.student.transaction.presenter;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.transaction.entity.PayEntity;
import com.brilafen.student.transaction.entity.PayResultEntity;
import com.brilafen.student.transaction.model.BuyStatusModel;
import com.brilafen.student.transaction.presenter.contact.BuyStatusContact;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.reactivestreams.Publisher;

import retrofit2.Response;

public class BuyStatusPresenter extends RxPresenter<BuyStatusContact.IView, BuyStatusModel> implements BuyStatusContact.IPresenter {


    /**
     * A snapshot taken at construction. It is null when no user is signed in, and then requests
     * send an empty uid.
     */
    private UserEntity userEntity;
    private String token;

    public BuyStatusPresenter() {
        mModel = new BuyStatusModel();
        // Both values are read only here, so this presenter does not see a login or logout that
        // happens after it is created.
        userEntity = GlobalSetting.getUserInfo();
        token = GlobalSetting.getFdUserToken();
    }

    /**
     * The order of steps matters: the pay request must succeed before payV2 runs, and the result
     * query runs only after payV2 returns. The observeOn(Schedulers.io()) before the first flatMap
     * keeps the blocking payV2 call off the main thread.
     */
    @Override
    public void requestAliPay(int course_id, int selectTult, final String buyTult, final Activity activity) {
        String uid = userEntity != null ? userEntity.getUid() : "";
        // The fifth argument is buyTult, as in requestWxPay.
        subscribe(mModel.requestPay(course_id, selectTult, uid, token, buyTult)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<Response<PayEntity>, Publisher<Map<String, String>>>() {
                    @Override
                    public Publisher<Map<String, String>> apply(final Response<PayEntity> payEntity) throws Exception {
                        // body() is null for a non-2xx response, and then getInfo() throws here;
                        // the error reaches the view's onError.
                        PayEntity pay = payEntity.body();
                        PayTask ali = new PayTask(activity);
                        Map<String, String> result = ali.payV2(pay.getInfo(), true);

                        return Flowable.just(result);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<Map<String, String>, Publisher<Response<PayResultEntity>>>() {
                    @Override
                    public Publisher<Response<PayResultEntity>> apply(Map<String, String> stringStringMap) throws Exception {
                        // Runs once payV2 returns, whatever its map holds. The map is passed in,
                        // but this step reads nothing from it.
                        return mModel.getPayResult();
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
                            // Covers failures from the pay request, payV2, the result query and
                            // the composed transformers. The view gets only the message, which can
                            // be null.
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.onError(throwable.getMessage());
                            }
                        }));
    }

    @Override
    public void requestWxPay(int course_id, int selectTult, String buyTult, String payCode, Activity activity) {
        // Uses the same uid fallback and the same order request as requestAliPay.
        String uid = userEntity != null ? userEntity.getUid() : "";
        subscribe(mModel.requestPay(course_id, selectTult, uid, token, buyTult)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<Response<PayEntity>, Boolean>() {
                    @Override
                    public Boolean apply(Response<PayEntity> payEntity) throws Exception {
                        return new Boolean(false);
                    }
                }).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));

    }

}
