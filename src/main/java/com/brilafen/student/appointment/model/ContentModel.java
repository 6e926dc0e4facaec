/*
 * Loads the two content levels under a series from the student API: the grades of a series, then
 * the groups of one grade. Each method sends a single id and runs ObserverMapper's scheduling and
 * raw-response transformers in that order. It then subscribes with a value consumer and an error
 * consumer that forward to the given ModelCallBack. No state is shared, and each call returns its
 * own Disposable for the caller to keep.
 */
package com.brilafen.student.appointment.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.appointment.entity.GradeEntity;
import com.brilafen.student.appointment.entity.GroupEntity;
import com.brilafen.student.appointment.presenter.contact.ContentContact;
import com.brilafen.student.net.HttpApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class ContentModel implements ContentContact.IModel {


    /**
     * seriesId is sent unchecked; the caller decides which series it refers to.
     */
    @Override
    public Disposable getGrade(int seriesId, final ModelCallBack<List<GradeEntity>> callBack) {

        return HttpApi.getStudentApi()
                .getDanceGrade(seriesId)
                .compose(ObserverMapper.<List<GradeEntity>>rxSchedulerHelper())
                .compose(ObserverMapper.<List<GradeEntity>>transformerRaw())
                .subscribe(new Consumer<List<GradeEntity>>() {
                    @Override
                    public void accept(List<GradeEntity> gradeEntities) throws Exception {
                        // A null callback means the list is discarded; otherwise it is passed on
                        // unchanged.
                        if (callBack == null) {
                            return;
                        }
                        callBack.onSuccess(gradeEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        // A ConnectException maps to a fixed network message, an ApiException is
                        // kept typed for onApiException, and anything else uses getMessage(),
                        // which may be null.
                        if (throwable instanceof ConnectException) {
                            callBack.onError("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528,\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\u8bbe\u7f6e");
                        } else if (throwable instanceof ApiException) {
                            callBack.onApiException((ApiException) throwable);
                        } else {
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Passes gradeId to the API's getCategorysByGradId call; the reply is typed as a list of
     * GroupEntity.
     */
    @Override
    public Disposable getGroup(int gradeId, final ModelCallBack<List<GroupEntity>> callBack) {
        return  HttpApi.getStudentApi()
                .getCategorysByGradId(gradeId)
                .compose(ObserverMapper.<List<GroupEntity>>rxSchedulerHelper())
                .compose(ObserverMapper.<List<GroupEntity>>transformerRaw())
                .subscribe(new Consumer<List<GroupEntity>>() {
                    @Override
                    public void accept(List<GroupEntity> groupEntities) throws Exception {
                        // Empty lists reach onSuccess too; no emptiness check is made here.
                        if (callBack == null) {
                            return;
                        }
                        callBack.onSuccess(groupEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Same null guard and three-way error split as getGrade, so both requests
                        // report failures the same way.
                        if (callBack == null) {
                            return;
                        }
                        if (throwable instanceof ConnectException) {
                            callBack.onError("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528,\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\u8bbe\u7f6e");
                        } else if (throwable instanceof ApiException) {
                            callBack.onApiException((ApiException) throwable);
                        } else {
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }
}
