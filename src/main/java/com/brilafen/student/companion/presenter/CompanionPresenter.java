/*
 * Loads pages of companion reports for the list screen through CompanionModel. It passes the list
 * to the view's showCompanionList, or an error text to its showErro.
 */
package com.brilafen.student.companion.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.companion.entity.CompanionEntity;
import com.brilafen.student.companion.model.CompanionModel;
import com.brilafen.student.companion.presenter.contact.CompanionContact;
import com.brilafen.student.profile.entity.UserEntity;

import java.util.List;

public class CompanionPresenter extends RxPresenter<CompanionContact.IView, CompanionModel> implements CompanionContact.IPresenter {

	/**
	 * Both are read when the presenter is built and may still be null if no user is stored yet.
	 */
	private UserEntity userEntity=GlobalSetting.getUserInfo();
	private String token=GlobalSetting.getFdUserToken();
	public CompanionPresenter() {
		super();
		mModel = new CompanionModel();
	}

	@Override
	public void getReportList(int pageNum) {
		// If no user was found earlier, both values are read again so that a login after
		// construction is picked up. The token is refreshed only in this case.
		if (null==userEntity) {
			userEntity=GlobalSetting.getUserInfo();
			token=GlobalSetting.getFdUserToken();
		}
		subscribe(mModel.getReportList(pageNum, userEntity !=null ?userEntity.getUid():"", token, new ModelCallBack<List<CompanionEntity>>() {

			@Override
			public void onSuccess(List<CompanionEntity> result) {
				mView.showCompanionList(result);
			}

			@Override
			public void onError(String error) {
				mView.showErro(error);
			}

			@Override
			public void onApiException(ApiException exception) {
				mView.showErro(exception.getMessage());
			}
		}));
	}

}
