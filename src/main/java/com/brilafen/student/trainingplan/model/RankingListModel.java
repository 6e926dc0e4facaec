/*
 * Loads one page of the ranking list. selectRankingList forwards current_page and page_size, with
 * oss_uid and oss_token, to the student API. It applies ObserverMapper's rxSchedulerHelper and
 * transformerRaw in that order and delivers the resulting list to onSuccess. Failures map to
 * onError with a fixed network-unavailable message for ConnectException, to onApiException for
 * ApiException, and to onError with the throwable's message otherwise.
 */
package com.brilafen.student.trainingplan.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.trainingplan.contract.RankingListContract;
import com.brilafen.student.trainingplan.entity.RankingListEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class RankingListModel implements RankingListContract.IModel{
    @Override
    public Disposable selectRankingList(String oss_uid, String oss_token, int current_page, int page_size, final ModelCallBack<List<RankingListEntity>> callBack) {
        return HttpApi.getStudentApi().selectRankingList(oss_uid,oss_token,current_page,page_size)
                .compose(ObserverMapper.<List<RankingListEntity>>rxSchedulerHelper())
                .compose(ObserverMapper.<List<RankingListEntity>>transformerRaw())
                .subscribe(new Consumer<List<RankingListEntity>>() {
                    @Override
                    public void accept(List<RankingListEntity> rankingListEntities) throws Exception {
                        // A null callBack skips success delivery. Disposing the returned
                        // Disposable stops both consumers.
                        if (callBack == null)
                            return;
                        callBack.onSuccess(rankingListEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(throwable instanceof ConnectException)
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        else if (throwable instanceof ApiException)
                            callBack.onApiException((ApiException)throwable);
                        else callBack.onError(throwable.getMessage());
                    }
                });
    }
}
