package com.brilafen.student.util;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

/**
 * 掉帧检测: counts the frames the main thread skipped between start() and report(), from the
 * frame times Choreographer hands over (a gap of n frame intervals means n - 1 frames skipped).
 */
public class FrameSkipMonitor implements Choreographer.FrameCallback {

    /** 60 Hz */
    private static final long FRAME_INTERVAL_NANOS = 1000000000L / 60;

    private static FrameSkipMonitor instance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private volatile long mSkippedFrames;
    private long mLastFrameNanos;
    private boolean mRunning;

    private FrameSkipMonitor() {
    }

    public static synchronized FrameSkipMonitor getInstance() {
        if (instance == null) {
            instance = new FrameSkipMonitor();
        }
        return instance;
    }

    /**
     * Starts a new count from zero; may be called from any thread.
     */
    public void start() {
        // Posted to the main thread, where doFrame also runs, so the reset never interleaves with
        // a frame.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mSkippedFrames = 0;
                mLastFrameNanos = 0;
                // Guards against a second callback when start() is called while already counting.
                if (!mRunning) {
                    mRunning = true;
                    Choreographer.getInstance().postFrameCallback(FrameSkipMonitor.this);
                }
            }
        });
    }

    /**
     * Stops counting and returns the frames skipped since start().
     */
    public long report() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mRunning) {
                    mRunning = false;
                    Choreographer.getInstance().removeFrameCallback(FrameSkipMonitor.this);
                }
            }
        });
        // Read at once, before the posted stop runs, so frames in between are not in the returned
        // value.
        return mSkippedFrames;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (!mRunning) {
            return;
        }
        // The first frame after a start only sets the baseline. A 50 ms gap gives 50000000 /
        // 16666666 = 3 intervals, so 2 frames skipped.
        if (mLastFrameNanos != 0 && frameTimeNanos > mLastFrameNanos) {
            long skipped = (frameTimeNanos - mLastFrameNanos) / FRAME_INTERVAL_NANOS - 1;
            if (skipped > 0) {
                mSkippedFrames += skipped;
            }
        }
        mLastFrameNanos = frameTimeNanos;
        // A frame callback fires once, so it is posted again to see the next frame.
        Choreographer.getInstance().postFrameCallback(this);
    }
}
