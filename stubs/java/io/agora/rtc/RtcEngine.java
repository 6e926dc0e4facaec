// Stand-in for the video class service SDK's (Agora RTC) engine: the video class service is a host
// service that is not rebuilt here. The engine accepts the app's calls and answers through the
// handler given to create() as the service does when this user is alone in the class: joining
// succeeds (onJoinChannelSuccess, with the uid asked for or one the service assigns), nobody else is
// ever in the channel (no onUserJoined, no remote video), leaving succeeds (onLeaveChannel with the
// time spent in the channel), and the last-mile probe finds the network excellent (onLastmileQuality
// about 2 s after the start, onLastmileProbeResult about 30 s after, as the SDK times them). The
// local view is a plain SurfaceView; no camera or microphone is opened.
// Callbacks are never run inside the call that causes them: they come as later messages on the main
// looper (the SDK uses a thread of its own; the app's handlers post to the UI thread or only set
// fields, so both work, and the main looper keeps them in order for a test that idles it).
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import io.agora.rtc.internal.LastmileProbeConfig;
import io.agora.rtc.mediaio.IVideoSink;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class RtcEngine {
    private static final long LASTMILE_QUALITY_DELAY_MS = 2000;
    private static final long LASTMILE_RESULT_DELAY_MS = 30000;
    private static final Random RANDOM = new Random();

    private static RtcEngine sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Object mLastmileToken = new Object();

    private final Context mContext;
    private String mAppId;
    private volatile IRtcEngineEventHandler mHandler;

    private int mChannelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    private int mClientRole = Constants.CLIENT_ROLE_BROADCASTER;
    private boolean mVideoEnabled;
    private boolean mDualStream;
    private boolean mPreviewing;
    private int mVolumeIndicationInterval;
    private VideoEncoderConfiguration mEncoderConfiguration = new VideoEncoderConfiguration();
    private VideoCanvas mLocalCanvas;
    private boolean mLocalAudioMuted;
    private boolean mLocalVideoMuted;
    private final Map<Integer, VideoCanvas> mRemoteCanvases = new HashMap<>();
    private final Map<Integer, IVideoSink> mRemoteRenderers = new HashMap<>();
    private final Map<Integer, Integer> mRemoteRenderModes = new HashMap<>();
    private final Map<Integer, Integer> mRemoteStreamTypes = new HashMap<>();
    private final Set<Integer> mMutedRemoteAudio = new HashSet<>();
    private final Set<Integer> mMutedRemoteVideo = new HashSet<>();

    private String mChannel;
    private String mLogFile;
    private int mUid;
    private long mJoinedAt;

    private RtcEngine(Context context, String appId, IRtcEngineEventHandler handler) {
        mContext = context;
        mAppId = appId;
        mHandler = handler;
    }

    /**
     * One engine exists at a time: a second create() gives the same engine, now answering the new
     * handler. An engine left from an earlier Application (an earlier process) is dropped.
     */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null) {
            return null;
        }
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("invalid app id");
        }
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sInstance != null && sInstance.mContext != appContext) {
            // made under an earlier Application (an earlier process, e.g. a previous test)
            destroy();
        }
        if (sInstance == null) {
            sInstance = new RtcEngine(appContext, appId, handler);
        } else {
            synchronized (sInstance) {
                sInstance.mAppId = appId;
                sInstance.mHandler = handler;
            }
        }
        return sInstance;
    }

    /** Leaves the channel without callbacks and drops every pending callback. */
    public static synchronized void destroy() {
        if (sInstance != null) {
            synchronized (sInstance) {
                sInstance.mChannel = null;
                sInstance.mHandler = null;
                sInstance.mMainHandler.removeCallbacksAndMessages(null);
            }
            sInstance = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public synchronized int setChannelProfile(int profile) {
        mChannelProfile = profile;
        return 0;
    }

    public synchronized int setClientRole(int role) {
        if (role != Constants.CLIENT_ROLE_BROADCASTER && role != Constants.CLIENT_ROLE_AUDIENCE) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        mClientRole = role;
        return 0;
    }

    public synchronized int enableVideo() {
        mVideoEnabled = true;
        return 0;
    }

    public synchronized int disableVideo() {
        mVideoEnabled = false;
        return 0;
    }

    public synchronized int enableDualStreamMode(boolean enabled) {
        mDualStream = enabled;
        return 0;
    }

    /** Volume reports need someone speaking; alone and without a microphone, none come. */
    public synchronized int enableAudioVolumeIndication(int interval, int smooth) {
        mVolumeIndicationInterval = interval;
        return 0;
    }

    public synchronized int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        if (config == null || config.dimensions == null) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        mEncoderConfiguration = config;
        return 0;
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
     * The filter is ignored here and every line goes to the log file; the SDK writes only the
     * levels the filter lets through.
     */
    public int setLogFilter(int filter) {
        return 0;
    }

    public synchronized int setupLocalVideo(VideoCanvas local) {
        mLocalCanvas = local;
        return 0;
    }

    public synchronized int setupRemoteVideo(VideoCanvas remote) {
        if (remote == null) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        if (remote.view == null) {
            mRemoteCanvases.remove(remote.uid);
        } else {
            mRemoteCanvases.put(remote.uid, remote);
        }
        return 0;
    }

    public synchronized int startPreview() {
        mPreviewing = true;
        return 0;
    }

    public synchronized int stopPreview() {
        mPreviewing = false;
        return 0;
    }

    /**
     * Token and optionalInfo are not checked here, while the service refuses a wrong or expired
     * token where the project needs one. While joined, no onRtcStats or onNetworkQuality come,
     * though the SDK sends them about every 2 s.
     */
    public synchronized int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (TextUtils.isEmpty(channelName)) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        if (mChannel != null) {
            return -Constants.ERR_JOIN_CHANNEL_REJECTED;
        }
        final String channel = channelName;
        final int uid = optionalUid != 0 ? optionalUid : 1 + RANDOM.nextInt(Integer.MAX_VALUE - 1);
        final long start = SystemClock.elapsedRealtime();
        mChannel = channel;
        mUid = uid;
        mJoinedAt = start;
        log("join " + channel + " as " + uid);
        post(() -> {
            IRtcEngineEventHandler handler = mHandler;
            if (handler != null) {
                handler.onJoinChannelSuccess(channel, uid, (int) (SystemClock.elapsedRealtime() - start));
            }
        });
        return 0;
    }

    public synchronized int leaveChannel() {
        if (mChannel == null) {
            return 0;
        }
        // Only totalDuration and users are filled; the byte counts and bit rates stay 0, where the
        // SDK fills them from the call.
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - mJoinedAt) / 1000);
        stats.users = 1;
        log("leave " + mChannel + " after " + stats.totalDuration + " s");
        mChannel = null;
        mRemoteCanvases.clear();
        mRemoteRenderers.clear();
        mRemoteRenderModes.clear();
        mRemoteStreamTypes.clear();
        mMutedRemoteAudio.clear();
        mMutedRemoteVideo.clear();
        post(() -> {
            IRtcEngineEventHandler handler = mHandler;
            if (handler != null) {
                handler.onLeaveChannel(stats);
            }
        });
        return 0;
    }

    public synchronized int muteLocalAudioStream(boolean muted) {
        mLocalAudioMuted = muted;
        return 0;
    }

    public synchronized int muteLocalVideoStream(boolean muted) {
        mLocalVideoMuted = muted;
        return 0;
    }

    public synchronized int muteRemoteAudioStream(int uid, boolean muted) {
        if (muted) {
            mMutedRemoteAudio.add(uid);
        } else {
            mMutedRemoteAudio.remove(uid);
        }
        return 0;
    }

    public synchronized int muteRemoteVideoStream(int uid, boolean muted) {
        if (muted) {
            mMutedRemoteVideo.add(uid);
        } else {
            mMutedRemoteVideo.remove(uid);
        }
        return 0;
    }

    public synchronized int setRemoteVideoStreamType(int uid, int streamType) {
        mRemoteStreamTypes.put(uid, streamType);
        return 0;
    }

    /** The sink is started when that user's video arrives; nobody else is in the channel here. */
    public synchronized int setRemoteVideoRenderer(int uid, IVideoSink render) {
        if (render == null) {
            mRemoteRenderers.remove(uid);
        } else {
            mRemoteRenderers.put(uid, render);
        }
        return 0;
    }

    public synchronized int setRemoteRenderMode(int uid, int renderMode) {
        mRemoteRenderModes.put(uid, renderMode);
        return 0;
    }

    public synchronized int startLastmileProbeTest(final LastmileProbeConfig config) {
        if (config == null) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        mMainHandler.removeCallbacksAndMessages(mLastmileToken);
        postDelayed(() -> {
            IRtcEngineEventHandler handler = mHandler;
            if (handler != null) {
                handler.onLastmileQuality(Constants.QUALITY_EXCELLENT);
            }
        }, LASTMILE_QUALITY_DELAY_MS);
        postDelayed(() -> {
            IRtcEngineEventHandler handler = mHandler;
            if (handler != null) {
                IRtcEngineEventHandler.LastmileProbeResult result = new IRtcEngineEventHandler.LastmileProbeResult();
                result.state = Constants.LASTMILE_PROBE_RESULT_COMPLETE;
                result.rtt = 1;
                // The bandwidth echoes the bitrate the config expects, where the SDK reports a
                // measured one.
                result.uplinkReport.availableBandwidth = config.probeUplink ? config.expectedUplinkBitrate : 0;
                result.downlinkReport.availableBandwidth = config.probeDownlink ? config.expectedDownlinkBitrate : 0;
                handler.onLastmileProbeResult(result);
            }
        }, LASTMILE_RESULT_DELAY_MS);
        return 0;
    }

    public synchronized int stopLastmileProbeTest() {
        mMainHandler.removeCallbacksAndMessages(mLastmileToken);
        return 0;
    }

    private void post(Runnable callback) {
        mMainHandler.post(callback);
    }

    private void postDelayed(Runnable callback, long delayMs) {
        mMainHandler.postAtTime(callback, mLastmileToken, SystemClock.uptimeMillis() + delayMs);
    }
}
