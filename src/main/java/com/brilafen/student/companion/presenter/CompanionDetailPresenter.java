/*
 * Drives the companion detail screen: it asks CompanionDetailModel for a report or to post a
 * comment, and it forwards each outcome to the view. The constructor reads the user and token from
 * GlobalSetting once, so this instance never sees a login that happens later. Each request's
 * Disposable is handed to subscribe from RxPresenter.
 */
package com.brilafen.student.companion.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.companion.entity.DetailEntity;
import com.brilafen.student.companion.model.CompanionDetailModel;
import com.brilafen.student.companion.presenter.contact.CompanionDetailContact;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;

public class CompanionDetailPresenter extends RxPresenter<CompanionDetailContact.IView, CompanionDetailModel>
		implements CompanionDetailContact.IPresenter {
	private UserEntity userEntity;
	private String token;
	public CompanionDetailPresenter() {
		super();
		mModel=new CompanionDetailModel();
		userEntity=GlobalSetting.getUserInfo();
		token=GlobalSetting.getFdUserToken();
	}

	@Override
	public void getReportDetail(int reportid) {
		// When no user is stored, the uid falls back to an empty string and the request is still
		// sent.
		subscribe(mModel.getReportDetail(userEntity!=null?userEntity.getUid():"",token, reportid, new ModelCallBack<DetailEntity>() {

			@Override
			public void onSuccess(DetailEntity result) {
				// A report with id 0 is treated like a missing one and shown as the empty-report
				// error instead of being displayed.
				if (null==result||result.getId()==0) {
					mView.showError("报告为空!");
					return;
				}
				mView.showReportDetail(result);	
				
			}

			@Override
			public void onError(String error) {
				mView.showError(error);
			}

			@Override
			public void onApiException(ApiException exception) {
				mView.showError(exception.getMessage());
			}
		}));
	}

	@Override
	public void commentTeacher(int reportid, int evaluate, String content) {
		subscribe(mModel.commentTeacher(userEntity!=null?userEntity.getUid():"",token, reportid, evaluate, content, new ModelCallBack<RespMsgEntity>() {
			
			@Override
			public void onSuccess(RespMsgEntity result) {
				// The response body is not inspected; any successful reply counts as a posted
				// comment.
				mView.commentTeacherSuccess();
			}
			
			@Override
			public void onError(String error) {
				mView.showError(error);
			}
			
			@Override
			public void onApiException(ApiException exception) {
				mView.showError(exception.getMessage());
			}
		}));
	}
	

}
