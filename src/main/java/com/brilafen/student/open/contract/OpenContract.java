/*
 * Defines the view, presenter and model roles for the paged open-course list screen. The presenter
 * loads pages through the model and prepares share data for the view.
 */
package com.brilafen.student.open.contract;

import android.content.Context;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.collection.entity.ShareEntity;
import com.brilafen.student.open.entity.OpenListEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 公开课list
 */

public interface OpenContract {
	/**
	 * Called by the presenter with loaded data, errors and share results.
	 */
	interface View extends IBaseView {

		void showCourseList(List<OpenListEntity> list);

		void showError(String msg);

		// 显示分享对话框
		void showShareDialog(ShareEntity entity,OpenListEntity openDetailEntity,int shareType);

		void onShareSuccess(RespMsgEntity msgEntity);

	}

	interface Presenter extends IBasePresenter<View> {
		/**
		 * page and pageSize are passed through to Model.getCourseList.
		 */
		void getCourseList(int page ,int pageSize);

		void shareToWx(int course_id,String token,int thr_app_type);

		/**
		 * Builds the share data for the given course; the view shows it through showShareDialog
		 * with the same shareType.
		 */
		void getWxShareInfo(OpenListEntity detail, int shareType, Context mContext);
	}

	interface Model extends IBaseModel {
		/**
		 * Returns the Disposable of the request so it can be cancelled, and delivers the list
		 * through the callback.
		 */
		Disposable getCourseList(int page ,int pageSize,ModelCallBack<List<OpenListEntity>> callBack);

	}


}
