/*
 * Asks the server for room-quit parameters, then uses the Agora RTM SDK to log in, send a peer
 * message and log out again. quitRoom hands a QuitEntity to the view. sendOtherDeviceQuit creates
 * the client and logs in with that entity, and a successful login calls loginRtmSuccess.
 * sendInstantMsg sends the entity's message to the target user and calls doRtmLogout once delivery
 * succeeds. The client listener given to the SDK forwards connection and peer-message events to
 * mListenerList; login adds myRtmClientListener to that list and logout removes it.
 * createAndJoinChannel can join a named channel, which doRtmLogout leaves and releases.
 */
package com.brilafen.student.room.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.room.entity.QuitEntity;
import com.brilafen.student.room.model.EnterStatusModel;
import com.brilafen.student.room.presenter.contact.EnterStatusContact;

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

public class EnterStatusPresenter extends RxPresenter<EnterStatusContact.IView, EnterStatusModel> implements EnterStatusContact.IPresenter {


    /**
     * Null until initRtmClient succeeds. LoginRtm and sendInstantMsg return early while it is
     * null, but createAndJoinChannel requires it to be set.
     */
    private RtmClient mRtmClient;
    private RtmChannel mRtmChannel;
    /**
     * These listeners receive the connection and peer-message events that the SDK listener in
     * initRtmClient forwards; token expiry is not forwarded.
     */
    private List<RtmClientListener> mListenerList = new ArrayList<>();
    /**
     * A new instance is created on every login attempt, so doRtmLogout removes only the most
     * recent one.
     */
    private MyRtmClientListener myRtmClientListener;

    public EnterStatusPresenter() {
        mModel = new EnterStatusModel();
    }


    @Override
    public void quitRoom(int id) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        // Both failure kinds reach getQuitParamError as a string, and a missing user sends an
        // empty uid.
        subscribe(mModel.getQuitParams(userEntity != null ? userEntity.getUid() : "", token, id, new ModelCallBack<QuitEntity>() {
            @Override
            public void onSuccess(QuitEntity bean) {
                mView.getQuitParamSuccess(bean);
            }

            @Override
            public void onError(String s) {
                mView.getQuitParamError(s);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.getQuitParamError(e.getMessage());
            }
        }));
    }


    public void sendOtherDeviceQuit(Context context, QuitEntity entity) {
        // The order matters: LoginRtm returns at once when no client exists, so the client must be
        // created first. Each call creates a new client instance from the entity's app id.
        initRtmClient(context, entity.getApp_id());
        LoginRtm(context, entity);
    }

    public void initRtmClient(Context context, String appid) {
        try {
            // If createInstance throws, the assignment is skipped, so mRtmClient keeps its
            // previous value (null on a first call) and the error is only logged.
            mRtmClient = RtmClient.createInstance(context, appid, new RtmClientListener() {
                @Override
                public void onConnectionStateChanged(int state, int reason) {
                    for (RtmClientListener mListener : mListenerList) {
                        mListener.onConnectionStateChanged(state, reason);
                    }
                }

                @Override
                public void onMessageReceived(RtmMessage message, String peerId) {
                    for (RtmClientListener mListener : mListenerList) {
                        mListener.onMessageReceived(message, peerId);
                    }
                }

                @Override
                public void onTokenExpired() {

                }
            });
        } catch (Exception e) {
            Log.e("initRtmClient", Log.getStackTraceString(e));
        }
    }

    public void LoginRtm(Context context, QuitEntity quitEntity) {
        if (mRtmClient == null) {
            return;
        }
        myRtmClientListener = new MyRtmClientListener();
        // With no RTM token the view is told of success with empty text straight away, without
        // logging in.
        if (TextUtils.isEmpty(quitEntity.getRtm_token())) {
            if (mView != null) {
                mView.sendSingleMsgSuccess("");
            }
        } else {
            // The numeric user id is converted to a string to serve as the RTM login id.
            mRtmClient.login(quitEntity.getRtm_token(), String.valueOf(quitEntity.getUserid()), new ResultCallback<Void>() {
                        @Override
                        public void onSuccess(Void v) {
                            // The listener is registered only while a view is attached. Login
                            // failure is reported to the view as a send error.
                            if (mView != null) {
                                registerListener(myRtmClientListener);
                                mView.loginRtmSuccess(quitEntity);
                            }
                        }

                        @Override
                        public void onFailure(ErrorInfo errorInfo) {
                            if (mView != null) {
                                mView.sendSingleMsgError(errorInfo.getErrorDescription());
                            }
                        }
                    }
            );
        }
    }


    public void createAndJoinChannel(QuitEntity quitEntity) {
        // A null channel from createChannel ends the method quietly, and a join failure is ignored
        // too; only a successful join is reported, with the same entity.
        mRtmChannel = mRtmClient.createChannel(quitEntity.getChannel_name(), new MyChannelListener());
        if (mRtmChannel == null) {
            return;
        }

        mRtmChannel.join(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                if (mView != null) {
                    mView.createAndJoinChannelSuccess(quitEntity);
                }
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {

            }
        });
    }

    /**
     * 发消息
     *
     * @param quitEntity
     */
    public void sendInstantMsg(QuitEntity quitEntity) {
        if (mRtmClient == null) {
            return;
        }
        RtmMessage message = mRtmClient.createMessage();
        // The entity's message text goes to the peer named by getDist_userid.
        message.setText(quitEntity.getMessage());

        SendMessageOptions option = new SendMessageOptions();
        // With offline messaging disabled, the message is not stored for a peer who is offline; a
        // send failure is reported to the view as an error.
        option.enableOfflineMessaging = false;
        mRtmClient.sendMessageToPeer(quitEntity.getDist_userid(), message, option, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                // On delivery the session is torn down, and the view hears sendSingleMsgSuccess
                // only after the logout completes.
                doRtmLogout();
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                if (mView != null) {
                    mView.sendSingleMsgError(errorInfo.getErrorDescription());
                }
            }
        });
    }

    public void registerListener(RtmClientListener listener) {
        // Registering the same listener twice adds two entries, and each unregister call removes
        // one occurrence.
        if (mListenerList != null) {
            mListenerList.add(listener);
        }
    }

    public void unregisterListener(RtmClientListener listener) {
        if (mListenerList != null) {
            mListenerList.remove(listener);
        }
    }

    /**
     * Only logs connection states and incoming peer messages; token expiry is ignored.
     */
    class MyRtmClientListener implements RtmClientListener {
        @Override
        public void onConnectionStateChanged(int state, int reason) {
            Log.e("RtmLog", "onConnectionStateChanged-state===" + state);
        }

        @Override
        public void onMessageReceived(RtmMessage message, String peerId) {
            Log.e("RtmLog", "onConnectionStateChanged-message===" + message.getText() + "--peerId==" + peerId);
        }

        @Override
        public void onTokenExpired() {

        }
    }

    /**
     * Logs channel messages and ignores members joining or leaving.
     */
    class MyChannelListener implements RtmChannelListener {
        @Override
        public void onMessageReceived(RtmMessage message, RtmChannelMember fromMember) {
            String s = message.getText();
            Log.e("RtmLog", "MyChannelListener-onMessageReceived===" + s);
        }

        @Override
        public void onMemberJoined(RtmChannelMember member) {

        }

        @Override
        public void onMemberLeft(RtmChannelMember member) {

        }
    }

    public void doRtmLogout() {
        if (mRtmChannel != null) {
            // The channel is left with no callback, released and cleared, so a later logout skips
            // this block.
            mRtmChannel.leave(null);
            mRtmChannel.release();
            mRtmChannel = null;
        }
        // This is removed before logout. Removing has no effect if the listener was never
        // registered, for example after a login that failed or was skipped.
        unregisterListener(myRtmClientListener);
        if (mRtmClient != null) {
            mRtmClient.logout(new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void v) {
                    if (mView != null) {
                        mView.sendSingleMsgSuccess("");
                    }
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {

                }
            });
        }
    }
}
