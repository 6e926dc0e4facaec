/*
 * Runs two searches against the student API, a video search by key and type and a paged search of
 * waiting-list entries, and reports each outcome through a ModelCallBack. Each request goes
 * through the shared scheduler and raw-response transformers before subscription. It returns its
 * Disposable so the caller can cancel it. Failures map the same way in both methods: a
 * ConnectException becomes a fixed network-unavailable message, an ApiException goes to
 * onApiException, and other errors pass their message to onError.
 */
package com.brilafen.student.search.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.main.entity.VideoEntity;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.search.bean.SearchWaitBean;
import com.brilafen.student.search.presenter.contact.SearchResultContact;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class SearchResultModel implements SearchResultContact.IModel{

    @Override
    public Disposable search(String key, String type, int percentage, int limit, ModelCallBack<List<VideoEntity>> callBack) {
        // All four arguments are forwarded unchanged to the API call, and this class applies no
        // checks or defaults to key, type, percentage or limit.
        return HttpApi.getStudentApi().search(key,type,percentage,limit)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<List<VideoEntity>>() {
                    @Override
                    public void accept(List<VideoEntity> list) throws Exception {
                        // With a null callback the list is discarded, but the request is neither
                        // skipped nor cancelled.
                        if (callBack == null) return;
                        callBack.onSuccess(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) return;
                        if (throwable instanceof ConnectException) {
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        } else if (throwable instanceof ApiException) {
                            callBack.onApiException((ApiException) throwable);
                        } else {
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public Disposable selectSearchWait(String name, int pageNow, int pageSize, String grade, ModelCallBack<SearchWaitBean> callBack) {
        // pageNow, pageSize and grade are sent to the server as given, so any paging limits are
        // those the endpoint itself applies.
        return HttpApi.getStudentApi().selectSearchWait(name,pageNow,pageSize,grade)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<SearchWaitBean>() {
                    @Override
                    public void accept(SearchWaitBean bean) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) return;
                        if (throwable instanceof ConnectException) {
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        } else if (throwable instanceof ApiException) {
                            callBack.onApiException((ApiException) throwable);
                        } else {
                            // A throwable without a message passes null to onError.
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }
}
