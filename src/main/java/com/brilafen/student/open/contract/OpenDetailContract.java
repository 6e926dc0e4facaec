/*
 * Defines the view, presenter and model roles for one open course's detail screen. It covers
 * loading the detail, getting the live IM parameters, booking the course, sharing to WeChat and
 * fetching the replay video address. Presenter methods take only a course id and context. The
 * matching model methods also take a token, and some take a pid, so the presenter supplies those.
 * Each model call returns a Disposable and answers through a ModelCallBack.
 */
package com.brilafen.student.open.contract;

import android.content.Context;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.collection.entity.ShareEntity;
import com.brilafen.student.open.entity.HistoryVideoUrlEntity;
import com.brilafen.student.open.entity.OpenDetailEntity;
import com.brilafen.student.open.entity.OpenLiveEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;

import io.reactivex.disposables.Disposable;

/**
 * 公开课详情contract
 */

public interface OpenDetailContract {
	/**
	 * The presenter reports each finished request through one of these methods.
	 */
	interface View extends IBaseView {

		void showDetail(OpenDetailEntity detailEntity);

		void showError(String msg);

		// 显示分享对话框
		void showShareDialog(ShareEntity entity,OpenDetailEntity openDetailEntity,int shareType);

		// 拿到im直播信息
		void getOpenLiveParams(OpenLiveEntity liveEntity);

		//预约成功
		void signSuccess(RespMsgEntity msgEntity, int tag);

		// 分享成功
		void onShareSuccess(RespMsgEntity msgEntity);


		/**
		 * Receives the replay address requested by getHistoryVideo.
		 */
		void showHistoryVideo(HistoryVideoUrlEntity urlEntity);

	}

	/**
	 * Methods are named like the model calls they wrap, and results come back through the View.
	 */
	interface Presenter extends IBasePresenter<View> {
		//公开课详情
		void getCourseDetail(int course_id);

		//获取公开课im信息
		void getOpenLiveParams(int course_id,Context context);

		/**
		 * tag is handed through so the View's signSuccess can tell which booking action finished.
		 */
		void signOpenCourse(int course_id,Context context,int tag);

		void shareToWx(int course_id,String token,int thr_app_type);

		void getWxShareInfo(OpenDetailEntity detail, int shareType, Context mContext);

		void getHistoryVideo(int course_id);
	}

	/**
	 * token and pid are taken explicitly, because this layer does not look them up itself.
	 */
	interface Model extends IBaseModel {
		Disposable getCourseDetail(int course_id, String token, ModelCallBack<OpenDetailEntity> callBack);

		Disposable signOpenCourse(String token,String pid,int course_id,ModelCallBack<RespMsgEntity> callBack);

		Disposable getOpenLiveParams(String token,String pid,int course_id,ModelCallBack<OpenLiveEntity> callBack);

		Disposable getHistoryVideo(int course_id,ModelCallBack<HistoryVideoUrlEntity> callBack);
	}


}
