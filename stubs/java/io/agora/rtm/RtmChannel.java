// Stand-in for the class messaging service SDK's (Agora RTM) channel: the messaging service is a host
// service that is not rebuilt here. Made by RtmClient.createChannel. Joining succeeds for a logged-in
// client; the member list holds every client joined here (this user too, so alone it holds only this
// user); a channel message reaches the other members, never its sender. Error codes are the SDK's:
// join 6 already joined, leave 3 not in channel, members 5 not in channel, message 1 failure (not
// joined) and 4 invalid message, 102 user not logged in.
package io.agora.rtm;

import java.util.ArrayList;
import java.util.List;

public class RtmChannel {
    private static final int MAX_MESSAGE_LENGTH = 32 * 1024;

    private final RtmClient mClient;
    private final String mChannelId;
    private final RtmChannelListener mListener;
    private boolean mJoined;

    RtmChannel(RtmClient client, String channelId, RtmChannelListener listener) {
        mClient = client;
        mChannelId = channelId;
        mListener = listener;
    }

    public String getId() {
        return mChannelId;
    }

    RtmClient client() {
        return mClient;
    }

    public void join(ResultCallback<Void> callback) {
        synchronized (RtmService.LOCK) {
            String userId = mClient.userId();
            if (userId == null) {
                RtmService.failure(callback, 102, "user not logged in");
                return;
            }
            if (mJoined) {
                RtmService.failure(callback, 6, "already joined");
                return;
            }
            mJoined = true;
            RtmService.join(this);
            final RtmChannelMember member = new RtmChannelMember(userId, mChannelId);
            for (final RtmChannel other : RtmService.joined(mChannelId)) {
                if (other != this) {
                    RtmService.post(() -> other.mListener.onMemberJoined(member));
                }
            }
            RtmService.success(callback, null);
        }
    }

    public void leave(ResultCallback<Void> callback) {
        synchronized (RtmService.LOCK) {
            if (!mJoined) {
                RtmService.failure(callback, 3, "not in channel");
                return;
            }
            leaveService();
            RtmService.success(callback, null);
        }
    }

    /** Leaves the channel on the service and tells the other members. Call with LOCK held. */
    void leaveService() {
        if (!mJoined) {
            return;
        }
        mJoined = false;
        RtmService.leave(this);
        final RtmChannelMember member = new RtmChannelMember(mClient.userId(), mChannelId);
        for (final RtmChannel other : RtmService.joined(mChannelId)) {
            RtmService.post(() -> other.mListener.onMemberLeft(member));
        }
    }

    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        synchronized (RtmService.LOCK) {
            String userId = mClient.userId();
            if (userId == null) {
                RtmService.failure(callback, 102, "user not logged in");
                return;
            }
            if (!mJoined) {
                RtmService.failure(callback, 1, "not in channel");
                return;
            }
            // length() counts UTF-16 chars, while the SDK's 32 KB limit is on bytes, so long
            // non-ASCII text may pass here and fail in the SDK.
            if (message == null || message.getText() == null || message.getText().length() > MAX_MESSAGE_LENGTH) {
                RtmService.failure(callback, 4, "invalid message");
                return;
            }
            final RtmChannelMember from = new RtmChannelMember(userId, mChannelId);
            for (final RtmChannel other : RtmService.joined(mChannelId)) {
                if (other != this) {
                    final RtmMessage copy = new RtmMessage();
                    copy.setText(message.getText());
                    RtmService.post(() -> other.mListener.onMessageReceived(copy, from));
                }
            }
            RtmService.success(callback, null);
        }
    }

    public void getMembers(ResultCallback<List<RtmChannelMember>> callback) {
        synchronized (RtmService.LOCK) {
            if (mClient.userId() == null) {
                RtmService.failure(callback, 102, "user not logged in");
                return;
            }
            if (!mJoined) {
                RtmService.failure(callback, 5, "not in channel");
                return;
            }
            List<RtmChannelMember> members = new ArrayList<>();
            for (RtmChannel channel : RtmService.joined(mChannelId)) {
                members.add(new RtmChannelMember(channel.mClient.userId(), mChannelId));
            }
            RtmService.success(callback, members);
        }
    }

    /** Leaves if still joined; the client may then make a channel of this id again. */
    public void release() {
        synchronized (RtmService.LOCK) {
            leaveService();
            mClient.forget(this);
        }
    }
}
