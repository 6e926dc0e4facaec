/*
 * Defines the roles for the live open-course room. The view receives RTM login, channel join,
 * incoming messages, online count, connection state and send-failure events. The presenter here
 * only handles WeChat sharing, and the model declares no methods of its own.
 */
package com.brilafen.student.open.contract;

import android.content.Context;

import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.collection.entity.ShareEntity;
import com.brilafen.student.open.entity.OpenDetailEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;

public interface OpenRoomContract {
	/**
	 * The success and failure methods come in pairs for RTM login and channel creation.
	 */
	interface View extends IBaseView {
			void loginRtmSuccess();

		void showError(String msg);

		void loginRtmonFailure();

		void createAndJoinChannelSuccess();

		void createAndJoinChannelFailure();

		// 收到消息
		void getMessage(String s);

		/**
		 * Receives the current number of people in the channel.
		 */
		void lineNum(int lineNum);
        //连接状态
		void onConnectionStateChanged(int state);

		// 消息发送失败
        void sendMessageFailure(int failureCode);

		// 显示分享对话框
		void showShareDialog(ShareEntity entity,OpenDetailEntity openDetailEntity);

		// 分享成功
		void onShareSuccess(RespMsgEntity msgEntity);

	}

	/**
	 * Takes a shareType like the other screens, but showShareDialog here has no such parameter.
	 */
	interface Presenter extends IBasePresenter<View> {
		void shareToWx(int course_id,String token,int thr_app_type);

		void getWxShareInfo(OpenDetailEntity detail, int shareType, Context mContext);
	}

	/**
	 * Only inherits IBaseModel, since this contract needs no data calls.
	 */
	interface Model extends IBaseModel {
	}


}
