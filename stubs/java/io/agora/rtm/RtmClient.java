// Stand-in for the class messaging service SDK's (Agora RTM) client: the messaging service is a host
// service that is not rebuilt here. Login succeeds for any token (the stand-in service holds no app
// certificate) and a valid user id; logging in a user id that is online elsewhere logs that client
// out (state 5 aborted, reason 8 remote login), as the service does. A peer message reaches the peer
// if that user is logged in here; otherwise it fails with 3 (peer unreachable): nothing is kept for
// offline peers. Error codes are the SDK's: login 3 invalid argument, 8 already logged in; logout
// 102 not logged in; peer message 6 invalid user id, 7 invalid message, 102 not logged in.
package io.agora.rtm;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RtmClient {
    private static final int STATE_DISCONNECTED = 1;
    private static final int STATE_CONNECTING = 2;
    private static final int STATE_CONNECTED = 3;
    private static final int STATE_ABORTED = 5;
    private static final int REASON_LOGIN = 1;
    private static final int REASON_LOGIN_SUCCESS = 2;
    private static final int REASON_LOGOUT = 6;
    private static final int REASON_REMOTE_LOGIN = 8;
    private static final int MAX_ID_LENGTH = 64;
    private static final int MAX_MESSAGE_LENGTH = 32 * 1024;

    private final Context mAppContext;
    private final String mAppId;
    private final RtmClientListener mListener;
    private final Map<String, RtmChannel> mChannels = new HashMap<>();
    private String mUserId;
    private String mLogFile;

    private RtmClient(Context appContext, String appId, RtmClientListener listener) {
        mAppContext = appContext;
        mAppId = appId;
        mListener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        if (context == null || TextUtils.isEmpty(appId) || listener == null) {
            throw new IllegalArgumentException("invalid argument: context, app id and listener are required");
        }
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new RtmClient(appContext, appId, listener);
    }

    Context appContext() {
        return mAppContext;
    }

    /** The user id while logged in, else null. Call with LOCK held. */
    String userId() {
        return mUserId;
    }

    public void login(String token, final String userId, ResultCallback<Void> callback) {
        synchronized (RtmService.LOCK) {
            RtmService.forgetOtherProcesses(mAppContext);
            if (!isValidId(userId)) {
                RtmService.failure(callback, 3, "invalid argument");
                return;
            }
            if (mUserId != null) {
                RtmService.failure(callback, 8, "already logged in");
                return;
            }
            RtmClient previous = RtmService.online(userId);
            if (previous != null) {
                previous.logoutService(STATE_ABORTED, REASON_REMOTE_LOGIN);
            }
            mUserId = userId;
            log("login " + userId);
            RtmService.setOnline(userId, this);
            stateChanged(STATE_CONNECTING, REASON_LOGIN);
            stateChanged(STATE_CONNECTED, REASON_LOGIN_SUCCESS);
            RtmService.success(callback, null);
        }
    }

    public void logout(ResultCallback<Void> callback) {
        synchronized (RtmService.LOCK) {
            if (mUserId == null) {
                RtmService.failure(callback, 102, "user not logged in");
                return;
            }
            logoutService(STATE_DISCONNECTED, REASON_LOGOUT);
            RtmService.success(callback, null);
        }
    }

    /** Leaves every channel and goes offline. Call with LOCK held. */
    private void logoutService(int state, int reason) {
        for (RtmChannel channel : new ArrayList<>(mChannels.values())) {
            channel.leaveService();
        }
        if (RtmService.online(mUserId) == this) {
            RtmService.setOnline(mUserId, null);
        }
        log("logout " + mUserId);
        mUserId = null;
        stateChanged(state, reason);
    }

    private void stateChanged(final int state, final int reason) {
        RtmService.post(() -> mListener.onConnectionStateChanged(state, reason));
    }

    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    /** Null for an invalid id, a missing listener, or when this client has that channel already. */
    public RtmChannel createChannel(String channelId, RtmChannelListener listener) {
        synchronized (RtmService.LOCK) {
            if (!isValidId(channelId) || listener == null || mChannels.containsKey(channelId)) {
                return null;
            }
            RtmChannel channel = new RtmChannel(this, channelId, listener);
            mChannels.put(channelId, channel);
            return channel;
        }
    }

    void forget(RtmChannel channel) {
        if (mChannels.get(channel.getId()) == channel) {
            mChannels.remove(channel.getId());
        }
    }

    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options, ResultCallback<Void> callback) {
        synchronized (RtmService.LOCK) {
            if (mUserId == null) {
                RtmService.failure(callback, 102, "user not logged in");
                return;
            }
            if (!isValidId(peerId)) {
                RtmService.failure(callback, 6, "invalid user id");
                return;
            }
            // length() counts UTF-16 chars, while the SDK's 32 KB limit is on bytes, so long
            // non-ASCII text may pass here and fail in the SDK.
            if (message == null || message.getText() == null || message.getText().length() > MAX_MESSAGE_LENGTH) {
                RtmService.failure(callback, 7, "invalid message");
                return;
            }
            final RtmClient peer = RtmService.online(peerId);
            if (peer == null || peer.mAppContext != mAppContext) {
                RtmService.failure(callback, 3, "peer unreachable");
                return;
            }
            final RtmMessage copy = new RtmMessage();
            copy.setText(message.getText());
            final String from = mUserId;
            RtmService.post(() -> peer.mListener.onMessageReceived(copy, from));
            RtmService.success(callback, null);
        }
    }

    public int setLogFile(String filePath) {
        mLogFile = filePath;
        log("log file set");
        return 0;
    }

    /** Appends a line to the log file the app set, as the SDK logs its work there. */
    private void log(String line) {
        if (mLogFile == null) {
            return;
        }
        try (java.io.FileWriter out = new java.io.FileWriter(mLogFile, true)) {
            out.write(System.currentTimeMillis() + " " + line + "\n");
        } catch (java.io.IOException e) {
            // the SDK goes on without its log when the file can't be written
        }
    }

    /**
     * The filter is ignored here and 0 is returned. The SDK's filter chooses which levels it
     * writes to its log.
     */
    public int setLogFilter(int filter) {
        return 0;
    }

    private static boolean isValidId(String id) {
        return id != null && !id.trim().isEmpty() && id.length() <= MAX_ID_LENGTH;
    }
}
