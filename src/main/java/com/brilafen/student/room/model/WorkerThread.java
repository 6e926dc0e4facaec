/*
 * Owns the one video engine for a class and serialises every call to it on this thread's looper.
 * run() prepares a looper, creates the handler, builds and configures the engine, then sets mReady
 * and loops. Each public action checks the calling thread. Called from elsewhere, it packs its
 * arguments into a Message for WorkerThreadHandler, which calls the same method again on this
 * thread. Engine events go to mEngineEventHandler. Because off-thread calls need mWorkerHandler,
 * callers must wait for mReady first.
 */
package com.brilafen.student.room.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import com.brilafen.student.util.FDUtil;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.internal.LastmileProbeConfig;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * 视频引擎线程: creates the video engine for one class and runs every engine call on this thread
 * (a call made from another thread is posted here). The engine's events reach the handlers added
 * to {@link #eventHandler()}.
 * start() then waitForReady() before any other call; exit() ends the thread.
 */
public class WorkerThread extends Thread {
    private static final String TAG = "WorkerThread";

    /**
     * Message codes; each one maps to exactly one action in handleMessage. A new posted action
     * needs a new code and a new case.
     */
    private static final int ACTION_WORKER_THREAD_QUIT = 0X1010;
    private static final int ACTION_WORKER_JOIN_CHANNEL = 0X2010;
    private static final int ACTION_WORKER_LEAVE_CHANNEL = 0X2011;
    private static final int ACTION_WORKER_CONFIG_ENGINE = 0X2012;
    private static final int ACTION_WORKER_PREVIEW = 0X2014;
    private static final int ACTION_WORKER_LASTMILE_START = 0X2015;
    private static final int ACTION_WORKER_LASTMILE_STOP = 0X2016;

    private final Context mContext;
    private final String mAppId;
    private final int mUid;
    private final int mClassId;
    private final int mClassType;

    private final EngineEventHandler mEngineEventHandler = new EngineEventHandler();
    /**
     * Volatile because run() creates it on this thread while other threads read it to post
     * messages.
     */
    private volatile WorkerThreadHandler mWorkerHandler;
    /**
     * Set only after the engine exists, so waitForReady returning means the engine is built.
     * exit() clears it.
     */
    private volatile boolean mReady;
    /**
     * Null until run() creates it, and null again after exit(). The actions that only stop
     * something do nothing while it is null.
     */
    private RtcEngine mRtcEngine;
    /**
     * Starts at entry 4 of ConstantApp.VIDEO_DIMENSIONS. The engine reads it when it is first
     * configured. Volatile because setVideoEncoderConfiguration writes it from other threads.
     */
    private volatile VideoEncoderConfiguration.VideoDimensions mVideoDimensions = ConstantApp.VIDEO_DIMENSIONS[4];

    public WorkerThread(Context context, String appId, int uid, int classId, int classType) {
        mContext = context;
        mAppId = appId;
        mUid = uid;
        mClassId = classId;
        mClassType = classType;
    }

    /**
     * A static class holding an explicit reference, so release() can cut the link to the thread.
     * After that, queued messages are dropped.
     */
    private static final class WorkerThreadHandler extends Handler {
        private WorkerThread mWorkerThread;

        WorkerThreadHandler(Looper looper, WorkerThread thread) {
            super(looper);
            mWorkerThread = thread;
        }

        void release() {
            mWorkerThread = null;
        }

        @Override
        public void handleMessage(Message msg) {
            // Read once into a local, so a release() during this call can't cause a null
            // dereference partway through.
            WorkerThread thread = mWorkerThread;
            if (thread == null) {
                return;
            }
            switch (msg.what) {
                case ACTION_WORKER_THREAD_QUIT:
                    thread.exit();
                    break;
                case ACTION_WORKER_JOIN_CHANNEL: {
                    // The join arguments arrive as {key, channel, info} in obj, with the uid in
                    // arg1, matching how joinChannel packs them.
                    Object[] args = (Object[]) msg.obj;
                    thread.joinChannel((String) args[0], (String) args[1], (String) args[2], msg.arg1);
                    break;
                }
                case ACTION_WORKER_LEAVE_CHANNEL:
                    thread.leaveChannel((String) msg.obj);
                    break;
                case ACTION_WORKER_CONFIG_ENGINE:
                    thread.setVideoEncoderConfiguration((VideoEncoderConfiguration.VideoDimensions) msg.obj);
                    break;
                case ACTION_WORKER_PREVIEW:
                    // arg1 is 1 for start and 0 for stop; arg2 carries the uid and obj the view.
                    thread.preview(msg.arg1 == 1, (SurfaceView) msg.obj, msg.arg2);
                    break;
                case ACTION_WORKER_LASTMILE_START:
                    thread.startLastMileProbeTest(msg.arg1, msg.arg2);
                    break;
                case ACTION_WORKER_LASTMILE_STOP:
                    thread.stopLastMileProTest();
                    break;
            }
        }
    }

    @Override
    public void run() {
        // The looper must be prepared before the Handler is built on it. The engine is created
        // before mReady is set. Looper.loop() then blocks until exit() quits it.
        Looper.prepare();
        mWorkerHandler = new WorkerThreadHandler(Looper.myLooper(), this);
        ensureRtcEngineReadyLock();
        mReady = true;
        Looper.loop();
    }

    /**
     * Blocks until run() has made the engine and the handler.
     */
    public final void waitForReady() {
        // Polls every 20 ms. If interrupted, it restores the interrupt flag and returns, even if
        // the thread is not ready yet.
        while (!mReady) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private boolean onWorkerThread() {
        return Thread.currentThread() == this;
    }

    /**
     * Creates the engine lazily, on first use only; later calls return the same instance. It runs
     * on this thread.
     */
    private RtcEngine ensureRtcEngineReadyLock() {
        if (mRtcEngine == null) {
            // An empty app id fails at once with a RuntimeException instead of creating an engine.
            if (TextUtils.isEmpty(mAppId)) {
                throw new RuntimeException("NEED TO use your App ID, get your own ID at https://dashboard.agora.io/");
            }
            try {
                // Passing mEngineEventHandler here is what routes all engine events to the
                // handlers added through eventHandler().
                mRtcEngine = RtcEngine.create(mContext, mAppId, mEngineEventHandler);
            } catch (Exception e) {
                Log.e(TAG, Log.getStackTraceString(e));
                throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
            }
            // Configuration runs once, right after creation: communication profile, video on, dual
            // stream, then the encoder settings from the current mVideoDimensions.
            mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
            mRtcEngine.enableVideo();
            // 同学的小窗看低码流
            mRtcEngine.enableDualStreamMode(true);
            mRtcEngine.setVideoEncoderConfiguration(configuration(mVideoDimensions));
            // 日志文件: <uid>_<class_id>_<class_type>_<time>.log in the external cache, uploaded after the class
            String logPath = FDUtil.getLogPath(mContext, mUid, mClassId, mClassType);
            // Without a usable path, the engine keeps its default log location.
            if (!TextUtils.isEmpty(logPath)) {
                mRtcEngine.setLogFile(logPath);
            }
        }
        return mRtcEngine;
    }

    /**
     * Only the dimensions vary; frame rate is fixed at 15 fps, with standard bitrate and adaptive
     * orientation.
     */
    private static VideoEncoderConfiguration configuration(VideoEncoderConfiguration.VideoDimensions dimensions) {
        return new VideoEncoderConfiguration(dimensions,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                VideoEncoderConfiguration.STANDARD_BITRATE,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE);
    }

    public EngineEventHandler eventHandler() {
        return mEngineEventHandler;
    }

    public RtcEngine getRtcEngine() {
        return mRtcEngine;
    }

    public VideoEncoderConfiguration.VideoDimensions getVideoDimensions() {
        return mVideoDimensions;
    }

    /**
     * Off-thread, it returns as soon as the message is posted; the outcome arrives later as
     * onJoinChannelSuccess or onError through the event handlers.
     */
    public final void joinChannel(String key, String channel, String info, int uid) {
        if (!onWorkerThread()) {
            Message message = Message.obtain(mWorkerHandler, ACTION_WORKER_JOIN_CHANNEL);
            message.obj = new Object[]{key, channel, info};
            message.arg1 = uid;
            mWorkerHandler.sendMessage(message);
            return;
        }
        ensureRtcEngineReadyLock();
        mRtcEngine.joinChannel(key, channel, info, uid);
    }

    /**
     * Does nothing if the engine was never created or has been destroyed.
     */
    public final void leaveChannel(String channel) {
        if (!onWorkerThread()) {
            Message message = Message.obtain(mWorkerHandler, ACTION_WORKER_LEAVE_CHANNEL);
            message.obj = channel;
            mWorkerHandler.sendMessage(message);
            return;
        }
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
    }

    /**
     * 本地预览: start shows this user's camera in the view; stop ends it (the view may be null).
     */
    public final void preview(boolean start, SurfaceView view, int uid) {
        if (!onWorkerThread()) {
            Message message = Message.obtain(mWorkerHandler, ACTION_WORKER_PREVIEW);
            message.arg1 = start ? 1 : 0;
            message.arg2 = uid;
            message.obj = view;
            mWorkerHandler.sendMessage(message);
            return;
        }
        ensureRtcEngineReadyLock();
        if (start) {
            // RENDER_MODE_HIDDEN scales the video to fill the view, cropping what overflows.
            mRtcEngine.setupLocalVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid));
            mRtcEngine.startPreview();
        } else {
            mRtcEngine.stopPreview();
        }
    }

    /**
     * Rebuilds the full encoder configuration from the given dimensions with the fixed rate,
     * bitrate and orientation.
     */
    public final void setVideoEncoderConfiguration(VideoEncoderConfiguration.VideoDimensions dimensions) {
        if (!onWorkerThread()) {
            // The choice counts at once, so the caller's next comparison sees it.
            mVideoDimensions = dimensions;
            Message message = Message.obtain(mWorkerHandler, ACTION_WORKER_CONFIG_ENGINE);
            message.obj = dimensions;
            mWorkerHandler.sendMessage(message);
            return;
        }
        mVideoDimensions = dimensions;
        // Creates the engine first if needed, so a size set before the engine exists is still
        // applied.
        ensureRtcEngineReadyLock().setVideoEncoderConfiguration(configuration(dimensions));
    }

    /**
     * 网络测速: the engine answers onLastmileQuality, then onLastmileProbeResult.
     *
     * @param expectedUplinkBitrate   bps
     * @param expectedDownlinkBitrate bps
     */
    public final void startLastMileProbeTest(int expectedUplinkBitrate, int expectedDownlinkBitrate) {
        if (!onWorkerThread()) {
            Message message = Message.obtain(mWorkerHandler, ACTION_WORKER_LASTMILE_START);
            message.arg1 = expectedUplinkBitrate;
            message.arg2 = expectedDownlinkBitrate;
            mWorkerHandler.sendMessage(message);
            return;
        }
        // Both directions are probed, against the caller's expected bitrates.
        LastmileProbeConfig config = new LastmileProbeConfig();
        config.probeUplink = true;
        config.probeDownlink = true;
        config.expectedUplinkBitrate = expectedUplinkBitrate;
        config.expectedDownlinkBitrate = expectedDownlinkBitrate;
        ensureRtcEngineReadyLock().startLastmileProbeTest(config);
    }

    /**
     * Posts an empty message because there are no arguments; on this thread it is a no-op without
     * an engine.
     */
    public final void stopLastMileProTest() {
        if (!onWorkerThread()) {
            mWorkerHandler.sendEmptyMessage(ACTION_WORKER_LASTMILE_STOP);
            return;
        }
        if (mRtcEngine != null) {
            mRtcEngine.stopLastmileProbeTest();
        }
    }

    /**
     * 结束线程: the looper quits after the calls already posted; the engine is destroyed with it.
     */
    public final void exit() {
        // Off-thread, it only queues the quit message; the thread ends once the earlier messages
        // have run.
        if (!onWorkerThread()) {
            mWorkerHandler.sendEmptyMessage(ACTION_WORKER_THREAD_QUIT);
            return;
        }
        // Cleared first, so waitForReady no longer reports a thread that is shutting down.
        mReady = false;
        if (mRtcEngine != null) {
            // RtcEngine.destroy() is static and releases the engine instance; the field is cleared
            // so later calls see no engine.
            RtcEngine.destroy();
            mRtcEngine = null;
        }
        Looper looper = Looper.myLooper();
        if (looper != null) {
            // Quitting the looper lets Looper.loop() in run() return, which ends the thread.
            looper.quit();
        }
        // Released last, so messages still queued after quit reach a handler with no thread and
        // are ignored.
        mWorkerHandler.release();
    }
}
