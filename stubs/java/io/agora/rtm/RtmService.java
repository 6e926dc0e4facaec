// Stand-in for the class messaging service itself (Agora RTM's servers): a host service that is not
// rebuilt here. Holds, within this process, who is logged in and who has joined which channel, so
// that clients made here reach each other as they would through the service (a test may log in a
// second client to play another member). Clients made under an earlier Application (an earlier
// process, e.g. a previous test) are forgotten, as the service drops a dead connection.
// Callbacks are posted to the main looper, never run inside the call that causes them.
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class RtmService {
    static final Object LOCK = new Object();

    /** userId -> the client logged in with it. */
    private static final Map<String, RtmClient> sOnline = new HashMap<>();
    /** channelId -> the joined channels, in join order. */
    private static final Map<String, List<RtmChannel>> sJoined = new HashMap<>();

    private RtmService() {
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    static <T> void success(final ResultCallback<T> callback, final T value) {
        if (callback != null) {
            post(() -> callback.onSuccess(value));
        }
    }

    static void failure(final ResultCallback<?> callback, final int code, final String description) {
        if (callback != null) {
            post(() -> callback.onFailure(new ErrorInfo(code, description)));
        }
    }

    /** Drops clients and channels of another process. Call with LOCK held. */
    static void forgetOtherProcesses(Context appContext) {
        for (Iterator<RtmClient> it = sOnline.values().iterator(); it.hasNext(); ) {
            if (it.next().appContext() != appContext) {
                it.remove();
            }
        }
        for (Iterator<List<RtmChannel>> it = sJoined.values().iterator(); it.hasNext(); ) {
            List<RtmChannel> channels = it.next();
            for (Iterator<RtmChannel> ch = channels.iterator(); ch.hasNext(); ) {
                if (ch.next().client().appContext() != appContext) {
                    ch.remove();
                }
            }
            if (channels.isEmpty()) {
                it.remove();
            }
        }
    }

    static RtmClient online(String userId) {
        return sOnline.get(userId);
    }

    static void setOnline(String userId, RtmClient client) {
        if (client == null) {
            sOnline.remove(userId);
        } else {
            sOnline.put(userId, client);
        }
    }

    static List<RtmChannel> joined(String channelId) {
        List<RtmChannel> channels = sJoined.get(channelId);
        return channels == null ? new ArrayList<RtmChannel>() : new ArrayList<>(channels);
    }

    static void join(RtmChannel channel) {
        List<RtmChannel> channels = sJoined.get(channel.getId());
        if (channels == null) {
            channels = new ArrayList<>();
            sJoined.put(channel.getId(), channels);
        }
        channels.add(channel);
    }

    static void leave(RtmChannel channel) {
        List<RtmChannel> channels = sJoined.get(channel.getId());
        if (channels != null) {
            channels.remove(channel);
            if (channels.isEmpty()) {
                sJoined.remove(channel.getId());
            }
        }
    }
}
