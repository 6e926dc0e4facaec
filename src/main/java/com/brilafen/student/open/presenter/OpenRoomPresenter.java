/*
 * Presenter for a live open-course room that pairs a real-time messaging client with the app's
 * share requests. initRtmClient creates the client and forwards its connection and peer-message
 * events to every registered RtmClientListener. After that, the caller logs in, creates and joins
 * one channel, and only then can send messages or fetch members, because those steps use
 * mRtmClient and mRtmChannel. Incoming channel messages and member joins and leaves reach the view
 * through MyChannelListener, which also keeps mChannelMemberCount current. doLogout leaves and
 * releases the channel, then logs the client out.
 */
package com.brilafen.student.open.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.brilafen.mvp.LogConfig;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.collection.entity.ShareEntity;
import com.brilafen.student.collection.model.CollectionDetailModel;
import com.brilafen.student.open.contract.OpenRoomContract;
import com.brilafen.student.open.entity.OpenDetailEntity;
import com.brilafen.student.open.entity.SendMsgEntity;
import com.brilafen.student.open.model.OpenRoomModel;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.util.AnalyticsUtils;
import com.google.gson.Gson;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

import java.util.ArrayList;
import java.util.List;

public class OpenRoomPresenter extends RxPresenter<OpenRoomContract.View, OpenRoomModel> implements OpenRoomContract.Presenter {


    /**
     * Receivers of client-level events. Each registered listener gets every connection-state
     * change and peer message, in registration order.
     */
    private List<RtmClientListener> mListenerList = new ArrayList<>();
    private RtmClient mRtmClient;
    private RtmChannel mRtmChannel;
    /**
     * Starts at 1 until getChannelMemberList replaces it with the fetched size. Joins and leaves
     * then adjust it by one.
     */
    private int mChannelMemberCount = 1;

    public OpenRoomPresenter() {
        super();
        mModel = new OpenRoomModel();
    }

    public void initRtmClient(Context context, String agoraAppId) {
        try {
            mRtmClient = RtmClient.createInstance(context, agoraAppId, new RtmClientListener() {
                @Override
                public void onConnectionStateChanged(final int state, final int reason) {
                    // A single client listener is given to the SDK, and this loop fans each event
                    // out to all registered listeners.
                    for (RtmClientListener listener : mListenerList) {
                        listener.onConnectionStateChanged(state, reason);
                    }
                }

                @Override
                public void onMessageReceived(final RtmMessage message, final String peerId) {
                    for (RtmClientListener listener : mListenerList) {
                        listener.onMessageReceived(message, peerId);
                    }
                }

                @Override
                public void onTokenExpired() {

                    // Token expiry is only logged; nothing here renews the token or logs in again.
                    LogConfig.d("onTokenExpired","onTokenExpired");
                }
            });
        } catch (Exception e) {
            // Any creation failure becomes an unchecked exception carrying the stack trace text,
            // so execution does not go on with a null client.
            throw new RuntimeException("NEED TO check rtm sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * Registering the same listener twice means it gets each event twice; List.remove in
     * unregisterListener drops only one occurrence.
     */
    public void registerListener(RtmClientListener listener) {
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
     * login rtm
     */
    public void LoginRtm(final String token, final String userId) {
        // initRtmClient must run first; otherwise mRtmClient is null here. A failed login is
        // reported to the view as an error.
        mRtmClient.login(token, userId, new ResultCallback<Void>() {

            @Override
            public void onSuccess(Void responseInfo) {
                if (mView!=null){
                    mView.loginRtmSuccess();
                }
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                if (mView != null) {
                    // A null errorInfo is shown as an empty message.
                    mView.showError(errorInfo != null ? errorInfo.getErrorDescription() : "");
                }
            }
        });


    }

    /**
     * Can be called whether or not a channel was joined. Each step runs only for the object that
     * exists.
     */
    public void doLogout() {
        // do leave channel
        if (mRtmChannel != null) {
            // The channel is left before release, and the field is nulled so a repeated doLogout
            // skips this block; mRtmClient itself is kept.
            mRtmChannel.leave(null);
            mRtmChannel.release();
            mRtmChannel = null;
        }

        //do logout rtm
        if (mRtmClient != null) {
            mRtmClient.logout(null);
        }
    }

    /**
     * Needs initRtmClient to have run so mRtmClient exists. The channel's events go to a new
     * MyChannelListener bound to this presenter.
     */
    public void createAndJoinChannel(String channelName) {
        // step 1: create a channel instance
        mRtmChannel = mRtmClient.createChannel(channelName, new MyChannelListener());

        // If createChannel returns null, join is never attempted and the view gets no success
        // call.
        if (mRtmChannel == null) {
            return;
        }

        // step 2: join the channel
        mRtmChannel.join(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                if (mView != null) {
                    // The view is told only after the join succeeds.
                    mView.createAndJoinChannelSuccess();
                }
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {

            }
        });
    }

    /**
     * send channel message
     */
    public void sendChannelMessage(String msgJson, List<String> teacherPhone) {
        // Builds a JSON SendMsgEntity of sender name and text and sends it on the joined channel.
        // It needs initRtmClient and createAndJoinChannel first, because it uses both mRtmClient
        // and mRtmChannel.
        final String name;
        String message = msgJson;
        final String msgjson;
        UserEntity userEntity = GlobalSetting.getUserInfo();
        // The special naming rule applies only when the stored user's phone appears in
        // teacherPhone.
        if (teacherPhone != null && teacherPhone.contains(userEntity!=null?userEntity.getPhone():"")) {
            if(msgJson.contains("@")){
            // Text before the first "@" becomes the sender name and the rest becomes the message;
            // e.g. "Li@hello" is sent as name "Li" with message "hello".
            name = msgJson.substring(0, msgJson.indexOf("@"));
            message = msgJson.substring(msgJson.indexOf("@") + 1, msgJson.length());
            }else {
                if (!TextUtils.isEmpty(userEntity.getName())){
                    name = userEntity.getName();
                }else {
                    // A user with an empty name is sent under this fixed placeholder.
                    name = "昵称";
                }
            }
        } else {
            if (!TextUtils.isEmpty(userEntity!=null?userEntity.getName():"")){
                name = userEntity.getName();
            }else {
                name = "昵称";
            }
        }
        SendMsgEntity sendMsgEntity = new SendMsgEntity();
        sendMsgEntity.setName(name);
        sendMsgEntity.setMessage(message);
        Gson gson = new Gson();
        // msgjson is final so the send callback below can hand the exact same JSON to the view.
        msgjson = gson.toJson(sendMsgEntity);
        RtmMessage rtmMessage = mRtmClient.createMessage();
        rtmMessage.setText(msgjson);

            // send channel message
            mRtmChannel.sendMessage(rtmMessage, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void responseInfo) {
                    if (mView!=null){
                        // The view receives the same JSON format that MyChannelListener passes on
                        // for incoming messages, so a sent message is displayed the same way.
                        mView.getMessage(msgjson);
                    }
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {

                }
            });
    }

    /**
     * get channel member list
     */
    public void getChannelMemberList() {
        // Needs a joined channel in mRtmChannel. A successful fetch replaces the running count
        // with the real member count.
        mRtmChannel.getMembers(new ResultCallback<List<RtmChannelMember>>() {
            @Override
            public void onSuccess(List<RtmChannelMember> rtmChannelMembers) {
                // E.g. five members fetched sets the count to 5; a later join makes it 6 and a
                // leave brings it back to 5.
                mChannelMemberCount = rtmChannelMembers.size();
                if (mView != null) {
                    mView.lineNum(mChannelMemberCount);
                }
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {

            }
        });
    }


    /**
     * Inner class so it can update the presenter's member count and call its view for events on
     * the channel it was created with.
     */
    class MyChannelListener implements RtmChannelListener {

        @Override
        public void onMessageReceived(RtmMessage message, RtmChannelMember fromMember) {

            // The text is passed on unparsed. Senders using sendChannelMessage put SendMsgEntity
            // JSON here.
            String text = message.getText();
            if (mView!=null) {
                mView.getMessage(text);
            }
        }

        @Override
        public void onMemberJoined(RtmChannelMember member) {
            // The count changes by one per event whether or not a view is attached, so it stays
            // current for later updates.
            mChannelMemberCount++;
            if (mView!=null) {
                mView.lineNum(mChannelMemberCount);
            }
        }

        @Override
        public void onMemberLeft(RtmChannelMember member) {
            mChannelMemberCount--;
            if (mView!=null) {
                mView.lineNum(mChannelMemberCount);
            }
        }


    }

    @Override
    public void getWxShareInfo(OpenDetailEntity openListEntity, int type, Context mContext) {
        CollectionDetailModel model = new CollectionDetailModel();
        UserEntity userEntity = GlobalSetting.getUserInfo();
        // openListEntity must be non-null, because its course id is read for the room analytics
        // event and for the request.
        AnalyticsUtils.onOpenCInviteRoom(mContext, userEntity, openListEntity.getCourse_id());
        subscribe(model.getShareInfo(openListEntity.getCourse_id(), 1, userEntity == null ? "" : userEntity.getUid(), 4, new ModelCallBack<ShareEntity>() {
            @Override
            public void onSuccess(ShareEntity data) {
                // Unlike the detail and list presenters, the room's dialog call takes only the
                // share data and the entity.
                mView.showShareDialog(data, openListEntity);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException exception) {
                mView.showError(exception.getMessage());
            }
        }));
    }

    @Override
    public void shareToWx(int shareId, String title, int type) {
        CollectionDetailModel model = new CollectionDetailModel();
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        // Same share report as on the other screens: uid (empty when signed out), token, and the
        // caller's shareId, title and type.
        subscribe(model.shareToWx((userEntity != null ? userEntity.getUid() : ""), token, shareId, title, 1, type, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity data) {
                mView.onShareSuccess(data);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException exception) {
                mView.showError(exception.getMessage());
            }
        }));
    }


    /**
     * 人气值计算 f(x) = ax^2 + bx + c;
     */
    public int getpeopleNum(float a, float b, float c, int x){
        // a*x*x+b*x+c is evaluated in float and truncated toward zero by the int cast; e.g. a=2,
        // b=3, c=1, x=4 gives 32+12+1=45. x*x is int arithmetic, so it wraps when |x| is above
        // 46340.
        return (int) (a*(x*x)+b*x+c);
    }
}
