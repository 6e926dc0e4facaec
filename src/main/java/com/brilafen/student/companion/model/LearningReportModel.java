/*
 * Loads the report detail for the learning report screen through getLastReportDetail and reports
 * the outcome to a ModelCallBack. It returns the Disposable so the caller can cancel it.
 */
package com.brilafen.student.companion.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.companion.entity.DetailEntity;
import com.brilafen.student.companion.presenter.contact.LearningReportContact;
import com.brilafen.student.net.HttpApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class LearningReportModel implements LearningReportContact.IModel {

	@Override
	public Disposable getReportDetail(String uid, String token, final int reportid,
			final ModelCallBack<DetailEntity> callBack) {
		// This model calls getLastReportDetail rather than getReportDetail as CompanionDetailModel
		// does, yet both produce the same DetailEntity.
		return HttpApi.getStudentApi().getLastReportDetail(reportid,uid,token)
				.compose(ObserverMapper.rxSchedulerHelper())
				.compose(ObserverMapper.transformerRaw())
				.subscribe(new Consumer<DetailEntity>() {
					@Override
					public void accept(DetailEntity result) throws Exception {
						if (null == callBack) {
							return;
						}
						callBack.onSuccess(result);
					}
					
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						if (null == callBack) {
							return;
						}
						// The error order matches the other models: connection failures first,
						// then an ApiException handed over whole, then the raw message.
						if (throwable instanceof ConnectException) {
							callBack.onError("当前网络不可用,请检查你的网络设置");
							return;
						}
						if (throwable instanceof ApiException) {
							callBack.onApiException((ApiException) throwable);
							return;
						}
						callBack.onError(throwable.getMessage());
					}
				});
	}

}
