/*
 * Fetches one page of companion reports for a user and delivers the list, or an error, to a
 * ModelCallBack. It returns the Disposable so the caller can cancel the request.
 */
package com.brilafen.student.companion.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.companion.entity.CompanionEntity;
import com.brilafen.student.companion.presenter.contact.CompanionContact;
import com.brilafen.student.net.HttpApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class CompanionModel implements CompanionContact.IModel {

	@Override
	public Disposable getReportList(int pageNum, String uid, String token,
			final ModelCallBack<List<CompanionEntity>> callBack) {
		
		// pageNum is sent as given, and a null callBack silently drops both the result and any
		// error.
		return HttpApi.getStudentApi().getReportList(pageNum, uid, token)
				.compose(ObserverMapper.rxSchedulerHelper())
				.compose(ObserverMapper.transformerRaw())
				.subscribe(new Consumer<List<CompanionEntity>>() {
					@Override
					public void accept(List<CompanionEntity> result) throws Exception {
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
						// ConnectException is checked before ApiException, so a network failure
						// always yields the fixed network-unavailable text. Other throwables fall
						// back to their own message.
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
