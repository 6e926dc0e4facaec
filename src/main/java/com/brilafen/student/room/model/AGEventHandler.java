/*
 * All callbacks take plain values or the engine's own stats and result objects, so an implementer
 * receives engine events without extending the engine's handler class, and it must implement every
 * method.
 */
package com.brilafen.student.room.model;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * 视频引擎事件: what the room's presenter hears from the engine, through
 * {@link WorkerThread#eventHandler()}.
 */
public interface AGEventHandler {
    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats);

    void onUserOffline(int uid, int reason);

    void onUserJoined(int uid, int elapsed);

    void onConnectionInterrupted();

    void onConnectionLost();

    void onError(int code);

    /**
     * Reports send and receive quality separately for one uid, while onLastmileQuality reports a
     * single value.
     */
    void onNetworkQuality(int uid, int txQuality, int rxQuality);

    void onLastmileQuality(int quality);

    void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result);

    void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats remoteAudioStats);
}
