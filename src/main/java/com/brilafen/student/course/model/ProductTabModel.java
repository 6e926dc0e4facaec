/*
 * Loads the list of product course tabs from getProductTab() and hands it to a ModelCallBack,
 * returning the Disposable of the subscription. Results go through
 * ObserverMapper.rxSchedulerHelper() and then transformerRaw(), which is typed to
 * List<ProductTabEntity>, so the success consumer receives that list.
 */
package com.brilafen.student.course.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.course.entity.ProductTabEntity;
import com.brilafen.student.course.presenter.contact.ProductTabContact;
import com.brilafen.student.net.HttpApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

/**
 * discription： 产品的大类加载数据
 */
public class ProductTabModel implements ProductTabContact.IModel {
    @Override
    public Disposable getProductCourseTabs(int id, final ModelCallBack<List<ProductTabEntity>> callBack) {
        return HttpApi.getStudentApi().getProductTab()
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.<List<ProductTabEntity>>transformerRaw())
                .subscribe(new Consumer<List<ProductTabEntity>>() {
                    @Override
                    public void accept(List<ProductTabEntity> productTabEntities) throws Exception {
                        // Calls callBack directly, so a non-null callBack is required for a
                        // successful load.
                        callBack.onSuccess(productTabEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        // Errors split three ways: ConnectException gives the fixed network
                        // message, ApiException goes to onApiException, and every other throwable
                        // passes its getMessage(), possibly null; a null callBack drops the error
                        // silently.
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
}
