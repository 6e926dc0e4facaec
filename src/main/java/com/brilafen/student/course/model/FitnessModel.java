/*
 * Fetches the student's fitness course list filtered by type and status and pushes the result or
 * the failure to a ModelCallBack. The call goes through ObserverMapper.rxSchedulerHelper and
 * transformerRaw before subscription. The returned Disposable is how the caller stops delivery.
 */
package com.brilafen.student.course.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.course.entity.FitnessCourseEntity;
import com.brilafen.student.course.presenter.contact.FitnessContract;
import com.brilafen.student.net.HttpApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class FitnessModel implements FitnessContract.IModel{

    /**
     * type and status go to getFitnessCourseList after token and uid without range checks. A null
     * callBack means the request runs but neither outcome is reported.
     */
    @Override
    public Disposable getFitnessList(String token, String uid, int type, int status, ModelCallBack<List<FitnessCourseEntity>> callBack) {

        return HttpApi.getStudentApi().getFitnessCourseList(token, uid, type, status)
                .compose(ObserverMapper.<List<FitnessCourseEntity>>rxSchedulerHelper())
                .compose(ObserverMapper.<List<FitnessCourseEntity>>transformerRaw())
                .subscribe(new Consumer<List<FitnessCourseEntity>>() {
                    @Override
                    public void accept(List<FitnessCourseEntity> result) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        callBack.onSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        if (callBack == null) {
                            return;
                        } else {
                            // Offline failures become the fixed network message, and ApiException
                            // reaches onApiException with its fields. Any other error sends its
                            // message text, which may be null.
                            if (throwable instanceof ConnectException) {
                                callBack.onError("当前网络不可用,请检查你的网络设置");
                            } else if (throwable instanceof ApiException) {
                                callBack.onApiException((ApiException) throwable);
                            } else {
                                callBack.onError(throwable.getMessage());
                            }
                        }
                    }
                });

    }
}
