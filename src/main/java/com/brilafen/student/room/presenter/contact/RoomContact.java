/*
 * Defines the contracts for the live class room. The IView receives video engine events,
 * signalling events and HTTP results, grouped by the inline comments. The IPresenter starts engine
 * actions such as joining and probing, plus the HTTP requests. The IModel performs those HTTP
 * requests with explicit uid and token and returns a Disposable for each. Results come back to the
 * view only through the IView callbacks.
 */
package com.brilafen.student.room.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.room.entity.SimpleUserEntity;

import io.agora.rtc.IRtcEngineEventHandler;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 直播教室: the video engine's and the RTM signal's events reach the view through the presenter,
 * as do the classmates, feedback, complaint and leave requests.
 */
public interface RoomContact {
    /**
     * All methods here are callbacks to the view. The engine ones mirror the engine's event
     * signatures, so their arguments follow the engine's meanings.
     */
    interface IView extends IBaseView {
        void showUserInfo(UserEntity entity);

        void showError(String msg);

        //视频引擎回调
        void onJoinSuccess(String channel, int uid, int elapsed);

        void onUserJoined(int uid, int elapsed);

        void onUserOffline(int uid, int reason);

        void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

        void onFirstLocalVideoFrame(int width, int height, int elapsed);

        void onUserMuteAudio(int uid, boolean muted);

        void onMicrophoneEnabled(boolean enabled);

        /**
         * Called with the engine's statistics for the session that just ended.
         */
        void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats);

        void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats);

        /**
         * Reports send and receive quality for the user with the given uid.
         */
        void onNetworkQuality(int uid, int txQuality, int rxQuality);

        /**
         * Part of the network test started by startLastMileProbeTest; this quality rating arrives
         * before the full probe result.
         */
        void onLastmileQuality(int quality);

        void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result);

        /**
         * onConnectionInterrupted and onConnectionLost are separate engine events and reach the
         * view separately.
         */
        void onConnectionLost();

        void onConnectionInterrupted();

        /**
         * Receives the engine's numeric error code, not a text message.
         */
        void showAgoraError(int error);

        //信令回调
        void onSignalLoginSuccess(int event, int errorCode);

        /**
         * The failure side of onSignalLoginSuccess, carrying the error code.
         */
        void onSignalLoginFail(int ecode);

        void loginRtmSuccess();

        void createAndJoinChannelSuccess();

        /**
         * Instant messages carry only the sender's account; channel messages also carry the
         * channel name.
         */
        void onMessageInstantReceive(String account, String msg);

        void onMessageChannelReceive(String account, String channel, String msg);

        void getMessage(String msg);

        void lineNum(int line);

        /**
         * A signalling error, carrying an error code string, the operation and a message.
         */
        void onError(String errorCode, int operation, String msg);

        void logout(int state);

        //接口回调
        void showClassMateInfo(SimpleUserEntity entity);

        void showFeedbackInfo(List<String> errorList);

        void onFeedbackSuccess();

        /**
         * Called when the HTTP leave request succeeds.
         */
        void showHttpLeaveSuccess();
    }

    /**
     * Engine actions here are passed to the engine; their results return as the matching IView
     * callbacks.
     */
    interface IPresenter extends IBasePresenter<IView> {
        /**
         * Argument order matches WorkerThread.joinChannel: key, channel, info, uid.
         */
        void joinChannel(String key, String channelName, String info, int uid);

        /**
         * Both bitrates are in bps, as for WorkerThread.startLastMileProbeTest.
         */
        void startLastMileProbeTest(int expectedUplinkBitrate, int expectedDownlinkBitrate);

        void stopLastMileProbeTest();

        /**
         * 根据同学人数重置本地视频分辨率
         */
        void resetLocalVideoConfiguration(int quality);

        /**
         * 获取同学信息
         */
        void getClassMate(String live_session_id);

        /**
         * 获取反馈问题列表
         */
        void getFeedbackInfo();

        /**
         * 投诉
         */
        void complain(int class_id, List<String> reasons);

        /**
         * 离开教室
         */
        void leave(int class_id, int class_type);
    }

    /**
     * Every method returns the request's Disposable so the presenter can cancel it.
     */
    interface IModel extends IBaseModel {
        Disposable getStuMate(String classmateUid, ModelCallBack<SimpleUserEntity> callBack);

        Disposable getFeedbackInfo(ModelCallBack<List<String>> callBack);

        /**
         * The presenter receives the reasons as a List<String>, but the model takes one String, so
         * the presenter must join them before calling.
         */
        Disposable complain(String uid, String token, int class_id, String content, ModelCallBack<RespMsgEntity> callBack);

        Disposable leave(String uid, int class_id, int class_type, String token, ModelCallBack<RespMsgEntity> callBack);
    }
}
