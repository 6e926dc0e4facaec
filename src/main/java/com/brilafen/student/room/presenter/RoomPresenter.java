/*
 * Connects a live-class room screen to two real-time services: a video engine run on a
 * WorkerThread and a real-time messaging (RTM) client. It also sends HTTP requests through
 * RoomModel. init starts the worker thread once, registers this presenter for engine events, then
 * creates the RTM client and logs in. Once login succeeds, the peer-message listener is registered
 * and the view is told, so createAndJoinChannel and getChannelMemberList can run. Engine callbacks
 * reach the view only while mView is non-null. RTM client events fan out through mListenerList,
 * and channel events keep mChannelMemberCount current. Teardown runs through leavelChannel,
 * doRtmLogout and deInitWorkerThread.
 */
package com.brilafen.student.room.presenter;

import android.content.Context;
import android.util.Log;

import com.brilafen.mvp.LogConfig;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.mvp.utils.json.JsonParseUtil;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.room.entity.LiveEntity;
import com.brilafen.student.room.entity.RoomParamEntity;
import com.brilafen.student.room.entity.SignalEntity;
import com.brilafen.student.room.entity.SimpleUserEntity;
import com.brilafen.student.room.entity.VolumeEntity;
import com.brilafen.student.room.model.AGEventHandler;
import com.brilafen.student.room.model.ConstantApp;
import com.brilafen.student.room.model.RoomModel;
import com.brilafen.student.room.model.WorkerThread;
import com.brilafen.student.room.presenter.contact.RoomContact;
import com.brilafen.student.util.FDUtil;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SendMessageOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Implements AGEventHandler so the worker thread's event handler can call the engine callbacks
 * below after init adds this presenter to it.
 */
public class RoomPresenter extends RxPresenter<RoomContact.IView, RoomModel> implements RoomContact.IPresenter, AGEventHandler {


    /**
     * Created lazily by init and cleared by deInitWorkerThread; getRtcEngine and joinChannel use
     * it without a null check, so they need init to have run first.
     */
    private WorkerThread mWorkerThread;
    private RtmClient mRtmClient;
    /**
     * Receivers of RTM client events; the listener given to RtmClient.createInstance loops over
     * this list for connection-state and peer-message events.
     */
    private List<RtmClientListener> mListenerList = new ArrayList<>();
    private RtmChannel mRtmChannel;
    private MyRtmClientListener myRtmClientListener;

    /**
     * Starts at 1, is replaced by the real member count in getChannelMemberList, and then moves by
     * one on each channel join or leave event.
     */
    private int mChannelMemberCount = 1;//频道成员数

    public RoomPresenter() {
        mModel = new RoomModel();
    }

    /**
     * Valid only between init and deInitWorkerThread, because it dereferences mWorkerThread
     * directly.
     */
    public RtcEngine getRtcEngine() {
        return mWorkerThread.getRtcEngine();
    }

    /**
     * Synchronized together with getmWorkerThread and deInitWorkerThread, so starting and tearing
     * down the worker thread cannot interleave. When the params or their live data are null, it
     * reports an error and nothing is started.
     */
    public synchronized void init(Context context, RoomParamEntity roomParamEntity) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        int uid = getUserId();
        if (roomParamEntity == null || roomParamEntity.getLive() == null) {
            mView.showError("invalid params");
            return;
        }
        LiveEntity live = roomParamEntity.getLive();
        if (mWorkerThread == null) {
            // uid comes from getUserId, which gives 0 when no user is stored, while RTM login
            // below uses live.getUser_id() as its id.
            mWorkerThread = new WorkerThread(context, live.getApp_id(), uid,roomParamEntity.getClass_id(),roomParamEntity.getClass_type());
            mWorkerThread.start();
            // Blocks the caller until the worker thread reports ready, so eventHandler() on the
            // next step is usable.
            mWorkerThread.waitForReady();
        }

        //引擎回调
        mWorkerThread.eventHandler().addEventHandler(this);

		//RTM引擎初始化
        initRtmClient(context, live.getApp_id());

        //RTM登录
        LoginRtm(context, live.getRtm_token(), String.valueOf(live.getUser_id()));

        // The user info is shown only when a stored user exists; the engine and RTM setup above
        // run either way.
        if(userEntity!=null){
            mView.showUserInfo(userEntity);
        }
    }

    /**
     * Returns null after deInitWorkerThread until init creates a new thread.
     */
    public synchronized WorkerThread getmWorkerThread() {
        return mWorkerThread;
    }

    /**
     * exit() asks the thread to stop and join() waits for it to finish; if the wait is
     * interrupted, the trace is printed and the field is still cleared. It needs a live
     * mWorkerThread.
     */
    public synchronized void deInitWorkerThread() {
        mWorkerThread.exit();
        try {
            mWorkerThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mWorkerThread = null;
    }

    /**
     * Needs a stored user whose uid parses as an int. Removing the handler means later engine
     * events no longer reach this presenter until init adds it again.
     */
    public void leavelChannel(String channelName) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        getmWorkerThread().leaveChannel(channelName);
        getmWorkerThread().preview(false, null, Integer.parseInt(userEntity.getUid()));
        getmWorkerThread().eventHandler().removeEventHandler(this);
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        if (mView != null) {
            mView.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        if (mView != null) {
            mView.onJoinSuccess(channel, uid, elapsed);
        }
    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
        if (mView != null) {
            mView.onLeaveChannel(stats);
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        if (mView != null) {
            mView.onUserOffline(uid, reason);
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        if (mView != null) {
            mView.onUserJoined(uid, elapsed);
        }
    }

    @Override
    public void onConnectionInterrupted() {
        if (mView != null) {
            mView.onConnectionInterrupted();
        }
    }

    @Override
    public void onConnectionLost() {
        if (mView != null) {
            mView.onConnectionLost();
        }
    }

    @Override
    public void onError(int code) {
        if (mView != null) {
            mView.showAgoraError(code);
        }
    }

    /**
     * nextInt(200) gives 0..199, and the mod-101 step folds 101..199 back to 0..98, so results
     * land in 100..200. For example, 150 gives 150 % 101 = 49, then 149.
     */
    public int getRandomUid() {
        Random mRandom = new Random();
        int slot = 200;
        int n = mRandom.nextInt(slot);
        n = n % 101 + 100;
        return n;
    }

    /**
     * Returns 0 when no user is stored; a non-numeric uid makes Integer.valueOf throw
     * NumberFormatException.
     */
    public int getUserId() {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        return userEntity == null ? 0 : Integer.valueOf(userEntity.getUid());
    }

    @Override
    public void joinChannel(String key, String channelName, String info, int uid) {
        WorkerThread thread = mWorkerThread;
        thread.joinChannel(key, channelName, info, uid);
    }

    /**
     * The peer id is sent as its decimal string. It returns silently if the RTM client was never
     * created. With offline messaging off, an offline peer does not get the text, and the callback
     * ignores both outcomes.
     */
    public void sendInstantMsg(String key, int peerId, String content, String sendTime) {
        LogConfig.d("SINGLE_MSG", key + peerId + content);
        if (mRtmClient == null) {
            return;
        }
        RtmMessage rtmMessage = mRtmClient.createMessage();
        rtmMessage.setText(content);
        SendMessageOptions options = new SendMessageOptions();
        options.enableOfflineMessaging = false;
        mRtmClient.sendMessageToPeer(String.valueOf(peerId), rtmMessage, options, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
            }
        });
    }

    /**
     * Wraps the volume twice: VolumeEntity is serialized to JSON, that string becomes the body of
     * a SignalEntity tagged "action_volume", and the outer entity is serialized again. parseSignal
     * undoes only the outer layer.
     */
    public String getVolume(int v) {
        VolumeEntity volumeEntity = new VolumeEntity(v);
        String volumeStrBody = JsonParseUtil.toJsonObject(volumeEntity);
        SignalEntity signalEntity = new SignalEntity("action_volume", volumeStrBody);
        return JsonParseUtil.toJsonObject(signalEntity);
    }

    public SignalEntity parseSignal(String msg) {
        return JsonParseUtil.fromJsonObject(msg, SignalEntity.class);
    }

    @Override
    public void getFeedbackInfo() {
        // The callbacks call mView without a null check, unlike the engine callbacks.
        subscribe(mModel.getFeedbackInfo(new ModelCallBack<List<String>>() {
            @Override
            public void onSuccess(List<String> result) {
                mView.showFeedbackInfo(result);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }

    @Override
    public void complain(int class_id,List<String> reasons) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        // An empty user id is sent when no user is stored.
        String user_id = userEntity != null ? userEntity.getUid() : "";
        String fd_token = GlobalSetting.getFdUserToken();
        // The reason list travels as a single JSON-array string.
        String reasonsStr = JsonParseUtil.toJsonArray(reasons);
        subscribe(mModel.complain(user_id, fd_token, class_id, reasonsStr, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity result) {
                mView.onFeedbackSuccess();
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }

    @Override
    public void leave(int class_id,int class_type) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String user_id = userEntity != null ? userEntity.getUid() : "";
        String fd_token = GlobalSetting.getFdUserToken();
        subscribe(mModel.leave(user_id, class_id,class_type ,fd_token, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity result) {
                mView.showHttpLeaveSuccess();
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        if (mView != null) {
            mView.onNetworkQuality(uid, txQuality, rxQuality);
        }
    }

    @Override
    public void onLastmileQuality(int quality) {
        if (mView != null) {
            mView.onLastmileQuality(quality);
        }
    }

    /**
     * The probe is stopped as soon as one result arrives, so each startLastMileProbeTest yields at
     * most one result.
     */
    @Override
    public void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result) {
        if (mView != null) {
            mView.onLastmileProbeResult(result);
        }
        stopLastMileProbeTest();
    }

    @Override
    public void startLastMileProbeTest(int expectedUplinkBitrate, int expectedDownlinkBitrate) {
        if (mWorkerThread != null) {
            mWorkerThread.startLastMileProbeTest(expectedUplinkBitrate, expectedDownlinkBitrate);
        }
    }

    @Override
    public void stopLastMileProbeTest() {
        if (mWorkerThread != null) {
            mWorkerThread.stopLastMileProTest();
        }
    }

    @Override
    public void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats remoteAudioStats) {
        if (mView != null) {
            mView.onRemoteAudioStats(remoteAudioStats);
        }
    }

    /**
     * 根据网络质量重置分辨率
     *
     * @param quality
     */
    @Override
    public void resetLocalVideoConfiguration(int quality) {
        // The quality is shifted by one before choosing. Quality 1..3 (q 2..4) picks index 3,
        // quality 4 or more picks index 2, and quality 0 or below picks index 4. For example,
        // quality 2 gives q = 3 and index 3.
        int q = quality + 1;
        if (mWorkerThread != null) {
            VideoEncoderConfiguration.VideoDimensions dimens;
            if (q > 1 && q < 5) {
                dimens = ConstantApp.VIDEO_DIMENSIONS[3];
            } else if (q > 4) {
                dimens = ConstantApp.VIDEO_DIMENSIONS[2];
            } else {
                dimens = ConstantApp.VIDEO_DIMENSIONS[4];
            }

            // This compares object references, so the encoder is reconfigured only when the chosen
            // array element differs from the dimensions the thread currently holds.
            if (mWorkerThread != null && dimens != mWorkerThread.getVideoDimensions()) {

                mWorkerThread.setVideoEncoderConfiguration(dimens);
                Log.e("VIDEODIMENSIONS", dimens.width + "" + dimens.height);
            }
        }
    }


    /*****************************************     RTM start               ***********************************/

    public void initRtmClient(Context context, String appId) {
        try {
            // Any exception from creation is caught and logged, leaving mRtmClient as it was (null
            // on first use), which makes LoginRtm return early. Token expiry is not passed on to
            // the registered listeners.
            mRtmClient = RtmClient.createInstance(context, appId, new RtmClientListener() {
                @Override
                public void onConnectionStateChanged(final int state, int reason) {
                    for (RtmClientListener listener : mListenerList) {
                        listener.onConnectionStateChanged(state, reason);
                    }
                }

                @Override
                public void onTokenExpired() {
                }

                @Override
                public void onMessageReceived(RtmMessage rtmMessage, String peerId) {
                    for (RtmClientListener listener : mListenerList) {
                        listener.onMessageReceived(rtmMessage, peerId);
                    }
                }
            });
        } catch (Exception e) {
            Log.e("initRtmClient", Log.getStackTraceString(e));
        }
	}

	/**
	 * Returns without doing anything if the client could not be created. Before logging in, it
	 * sets log filter 15 and a per-rtmId log file path from FDUtil.
	 */
	public void LoginRtm(Context context, String rtmToken, final String rtmId){
		if(mRtmClient == null){
			return;
		}
		myRtmClientListener = new MyRtmClientListener();
		mRtmClient.setLogFilter(15);
		String path = FDUtil.getRtmLogPath(context,rtmId,"rtm");
		mRtmClient.setLogFile(path);
		mRtmClient.login(rtmToken, rtmId, new ResultCallback<Void>() {
			@Override
			public void onSuccess(Void responseInfo) {
				if (mView != null){
					// The peer-message listener is added only after login succeeds and only while
					// a view is attached, so peer messages before that reach no one. Each such
					// success adds it again, because the list accepts duplicates.
					registerListener(myRtmClientListener);
					mView.loginRtmSuccess();
				}
			}

			@Override
			public void onFailure(ErrorInfo errorInfo) {
				if (mView != null) {
					mView.showError(errorInfo != null ? errorInfo.getErrorDescription() : "");
				}
			}
		});
	}

	/**
	 * 创建并加入RTM频道
	 * @param channelName
	 */
	public void createAndJoinChannel(String channelName) {
		// Needs a created RTM client; a null channel ends the method, and a failed join is ignored
		// without telling the view.
		mRtmChannel = mRtmClient.createChannel(channelName, new MyChannelListener());
		if(mRtmChannel == null){
			return;
		}
        mRtmChannel.join(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {

				if(mView != null){
					mView.createAndJoinChannelSuccess();
				}
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {

            }
        });
    }

	/**
	 * Needs a channel from createAndJoinChannel. A successful call overwrites the running count
	 * with the real member list size before the view shows it.
	 */
	public void getChannelMemberList(){
		mRtmChannel.getMembers(new ResultCallback<List<RtmChannelMember>>() {
			@Override
			public void onSuccess(List<RtmChannelMember> responseInfo) {
				mChannelMemberCount = responseInfo.size();
				if(mView != null){
					mView.lineNum(mChannelMemberCount);
				}
			}

			@Override
			public void onFailure(ErrorInfo errorInfo) {

			}
		});

    }

	/**
	 * ArrayList accepts the same listener more than once, and unregisterListener removes only one
	 * occurrence per call.
	 */
	public void registerListener(RtmClientListener mListener) {
		if (mListenerList != null) {
			mListenerList.add(mListener);
		}
	}

	public void unregisterListener(RtmClientListener mListener) {
		if (mListenerList != null) {
			mListenerList.remove(mListener);
		}
	}

	/**
	 * Leaves and releases the channel before logging out; the field is then nulled, so the channel
	 * methods need a new createAndJoinChannel. The client object itself is kept for a later login.
	 */
	public void doRtmLogout(){

        if(mRtmChannel != null){
			mRtmChannel.leave(null);
			mRtmChannel.release();
			mRtmChannel = null;
        }
        if(myRtmClientListener != null){
            unregisterListener(myRtmClientListener);
        }
        if(mRtmClient != null){
            mRtmClient.logout(null);
        }
    }


	/**
	 * Inner (non-static) class so it can reach mView; it receives peer messages through
	 * mListenerList once it has been registered.
	 */
	class MyRtmClientListener implements RtmClientListener{

		@Override
		public void onConnectionStateChanged(int state, int reason) {
            Log.e("RtmLog", "onConnectionStateChanged-state===" + state );
		}

		@Override
		public void onTokenExpired() {
		}

		@Override
		public void onMessageReceived(RtmMessage rtmMessage, String peerId) {
            Log.e("RtmLog", "onConnectionStateChanged-message===" + rtmMessage.getText()+ "--peerId==" + peerId);
			if(mView != null){
				mView.onMessageInstantReceive(peerId,rtmMessage.getText());
			}

		}
	}

	/**
	 * Attached to each channel from createAndJoinChannel; it forwards channel messages with sender
	 * ids and adjusts mChannelMemberCount.
	 */
	class MyChannelListener implements RtmChannelListener{

		@Override
		public void onMessageReceived(RtmMessage message, RtmChannelMember rtmChannelMember) {
			String content = message.getText();
			if(mView != null){
				mView.onMessageChannelReceive(rtmChannelMember.getChannelId(),rtmChannelMember.getUserId(),content);
			}
            Log.e("RtmLog", "MyChannelListener-onMessageReceived===" + content);
		}

		/**
		 * Counts incrementally from the last value: if getMembers reported 5, one join shows 6 and
		 * a later leave shows 5 again.
		 */
		@Override
		public void onMemberJoined(RtmChannelMember rtmChannelMember) {
            //新人员加入，修改频道人数
            mChannelMemberCount++;
            if(mView != null){
				mView.lineNum(mChannelMemberCount);
            }
		}

		@Override
		public void onMemberLeft(RtmChannelMember rtmChannelMember) {
            //人员退出，修改频道人数
            mChannelMemberCount--;
            if(mView != null){
				mView.lineNum(mChannelMemberCount);
            }
		}
	}

	/**
	 * 获取同桌
	 * @param live_session_id
	 */
	@Override
	public void getClassMate(String live_session_id) {
		// The callbacks use mView without a null check, as the other HTTP calls do.
		subscribe(mModel.getStuMate(live_session_id, new ModelCallBack<SimpleUserEntity>() {
			@Override
			public void onSuccess(SimpleUserEntity result) {
				mView.showClassMateInfo(result);
			}

			@Override
			public void onError(String msg) {
				mView.showError(msg);
			}

			@Override
			public void onApiException(ApiException e) {
				mView.showError(e.getMessage());
			}
		}));
	}

	public void leavelAgoraSignal(String text) {
	}

	/*****************************************     RTM end               ***********************************/

}
