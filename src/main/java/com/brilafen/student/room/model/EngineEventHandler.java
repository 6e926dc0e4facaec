/*
 * Passes video engine events on to listeners. The engine is given one instance of this class and
 * calls its overridden methods. Each method loops over the registered AGEventHandler set and calls
 * the same-named method with the same arguments. Events that are not overridden here are not
 * passed on. Listeners can be added or removed at any time, including while an event is being
 * delivered.
 */
package com.brilafen.student.room.model;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The handler given to the video engine: hands each event it hears on to every
 * {@link AGEventHandler} added here.
 */
public class EngineEventHandler extends IRtcEngineEventHandler {

    /**
     * A copy-on-write set: each loop walks a snapshot, so adding or removing a listener during
     * dispatch never throws and only affects later events. Iteration follows insertion order, and
     * an equal handler added twice is kept once.
     */
    private final Set<AGEventHandler> mHandlers = new CopyOnWriteArraySet<>();

    /**
     * Add a listener before the engine acts, or the first events reach no one; adding an already
     * present handler changes nothing.
     */
    public void addEventHandler(AGEventHandler handler) {
        mHandlers.add(handler);
    }

    /**
     * Removing a handler that was never added does nothing.
     */
    public void removeEventHandler(AGEventHandler handler) {
        mHandlers.remove(handler);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // Handlers run one after another on the calling thread, so a handler that throws stops
        // delivery to the handlers after it.
        for (AGEventHandler handler : mHandlers) {
            handler.onJoinChannelSuccess(channel, uid, elapsed);
        }
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        for (AGEventHandler handler : mHandlers) {
            handler.onLeaveChannel(stats);
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        for (AGEventHandler handler : mHandlers) {
            handler.onUserJoined(uid, elapsed);
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        for (AGEventHandler handler : mHandlers) {
            handler.onUserOffline(uid, reason);
        }
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        for (AGEventHandler handler : mHandlers) {
            handler.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }
    }

    @Override
    public void onRemoteAudioStats(RemoteAudioStats stats) {
        for (AGEventHandler handler : mHandlers) {
            handler.onRemoteAudioStats(stats);
        }
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        for (AGEventHandler handler : mHandlers) {
            handler.onNetworkQuality(uid, txQuality, rxQuality);
        }
    }

    @Override
    public void onLastmileQuality(int quality) {
        for (AGEventHandler handler : mHandlers) {
            handler.onLastmileQuality(quality);
        }
    }

    @Override
    public void onLastmileProbeResult(LastmileProbeResult result) {
        for (AGEventHandler handler : mHandlers) {
            handler.onLastmileProbeResult(result);
        }
    }

    @Override
    public void onConnectionInterrupted() {
        for (AGEventHandler handler : mHandlers) {
            handler.onConnectionInterrupted();
        }
    }

    @Override
    public void onConnectionLost() {
        for (AGEventHandler handler : mHandlers) {
            handler.onConnectionLost();
        }
    }

    @Override
    public void onError(int err) {
        for (AGEventHandler handler : mHandlers) {
            handler.onError(err);
        }
    }
}
