/*
 * Drives the learning report screen: it requests one report through LearningReportModel, using the
 * user and token that the constructor reads from GlobalSetting. It then shows either the report or
 * an error on the view.
 */
package com.brilafen.student.companion.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.companion.entity.DetailEntity;
import com.brilafen.student.companion.model.LearningReportModel;
import com.brilafen.student.companion.presenter.contact.LearningReportContact;
import com.brilafen.student.profile.entity.UserEntity;

public class LearningReportPresenter extends RxPresenter<LearningReportContact.IView, LearningReportModel>
		implements LearningReportContact.IPresenter {
	private UserEntity userEntity;
	private String token;
	public LearningReportPresenter() {
		super();
		mModel=new LearningReportModel();
		userEntity=GlobalSetting.getUserInfo();
		token=GlobalSetting.getFdUserToken();
	}

	@Override
	public void getReportDetail(int reportid) {
		// The uid falls back to an empty string when no user is stored.
		subscribe(mModel.getReportDetail(userEntity!=null?userEntity.getUid():"",token, reportid, new ModelCallBack<DetailEntity>() {

			@Override
			public void onSuccess(DetailEntity result) {
				// Only a null result counts as empty here; unlike in CompanionDetailPresenter, a
				// report with id 0 is still shown.
				if (null==result) {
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
	

}
