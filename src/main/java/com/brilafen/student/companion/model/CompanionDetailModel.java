/*
 * Sends the two requests behind the companion detail screen: one fetches a report by id and one
 * posts a teacher evaluation for it. Each method builds its call from HttpApi.getStudentApi() and
 * composes ObserverMapper's rxSchedulerHelper and transformerRaw, in that order. It then
 * subscribes with one consumer for results and one for errors, and each consumer turns the outcome
 * into a ModelCallBack call. The returned Disposable lets the caller cancel the request; the model
 * keeps no state of its own.
 */
package com.brilafen.student.companion.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.companion.entity.DetailEntity;
import com.brilafen.student.companion.presenter.contact.CompanionDetailContact;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.profile.entity.RespMsgEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class CompanionDetailModel implements CompanionDetailContact.IModel {

	@Override
	public Disposable getReportDetail(String uid, String token, final int reportid,
			final ModelCallBack<DetailEntity> callBack) {
		// The API takes reportid first, although it is the third parameter here. A null callBack
		// makes both consumers return without reporting anything.
		return HttpApi.getStudentApi().getReportDetail(reportid,uid,token)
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
						// Errors are sorted in a fixed order. A ConnectException gets the fixed
						// network-unavailable message, and an ApiException is passed whole so the
						// caller can read it. Any other throwable is reported by its own message,
						// which may be null.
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

	@Override
	public Disposable commentTeacher(String uid, String token, final int reportid,
			final int evaluate, final String content, final ModelCallBack<RespMsgEntity> callBack) {
		// This uses the same subscription and error mapping as getReportDetail; evaluate and
		// content are sent unchanged.
		return HttpApi.getStudentApi().commentTeacher(reportid, evaluate, content, uid, token)
				.compose(ObserverMapper.rxSchedulerHelper())
				.compose(ObserverMapper.transformerRaw())
				.subscribe(new Consumer<RespMsgEntity>() {
					@Override
					public void accept(RespMsgEntity result) throws Exception {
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
