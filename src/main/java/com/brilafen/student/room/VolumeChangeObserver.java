/*
 * Reports volume changes of the voice-call stream to a listener, as a percentage of that stream's
 * maximum. registerReceiver attaches a VolumeBroadcastReceiver for the system volume-changed
 * broadcast. The receiver keeps only voice-call events, reads the current and maximum volume
 * through this observer, and calls the listener. The receiver reaches the observer only through a
 * weak reference. unregisterReceiver detaches the receiver and drops the listener, and no callback
 * fires while the listener is unset.
 */
package com.brilafen.student.room;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import java.lang.ref.WeakReference;

public class VolumeChangeObserver {

    private static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    private static final String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";

    private Context mContext;
    private AudioManager mAudioManager;
    private VolumeBroadcastReceiver mVolumeBroadcastReceiver;
    private VolumeChangeListener mVolumeChangeListener;
    private boolean mRegistered =false;

    public VolumeChangeObserver(Context context) {
        mContext = context;
        // The AudioManager comes from the application context, so it does not depend on the
        // lifetime of the context passed in.
        mAudioManager = (AudioManager) mContext.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Returns 0 when no AudioManager is available.
     */
    public int getCurrentVolume() {
        int volume = 0;
        if (mAudioManager != null) {
            volume = mAudioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        }
        return volume;
    }

    /**
     * Falls back to 15 when no AudioManager is available. The result is also the divisor in the
     * percentage calculation.
     */
    public int getMaxVolumne() {
        int volumne = 15;
        if (mAudioManager != null) {
            volumne = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        }
        return volumne;
    }

    public VolumeChangeListener getmVolumeChangeListener() {
        return mVolumeChangeListener;
    }

    public void setmVolumeChangeListener(VolumeChangeListener mVolumeChangeListener) {
        this.mVolumeChangeListener = mVolumeChangeListener;
    }


    /**
     * The receiver is registered on the context given to the constructor, and unregisterReceiver
     * must later be called on that same context.
     */
    public void registerReceiver() {
        mVolumeBroadcastReceiver = new VolumeBroadcastReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(VOLUME_CHANGED_ACTION);
        mContext.registerReceiver(mVolumeBroadcastReceiver, intentFilter);
        mRegistered = true;
    }


    /**
     * The listener is cleared only when unregistration succeeds. If it throws, the stack trace is
     * printed and mRegistered stays true.
     */
    public void unregisterReceiver() {
        if (mRegistered) {
            try {
                mContext.unregisterReceiver(mVolumeBroadcastReceiver);
                mVolumeChangeListener = null;
                mRegistered = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Static so that it holds no implicit reference to the observer. The weak reference lets the
     * observer be collected while the registration still exists.
     */
    public static class VolumeBroadcastReceiver extends BroadcastReceiver {
        private WeakReference<VolumeChangeObserver> mObserverWeakReference;

        public VolumeBroadcastReceiver(VolumeChangeObserver observer) {
            mObserverWeakReference = new WeakReference<>(observer);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // getIntExtra defaults to -1, so a broadcast without a stream type is ignored, as are
            // changes to any other stream.
            if (VOLUME_CHANGED_ACTION.equals(action) && (intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1) == AudioManager.STREAM_VOICE_CALL)) {
                VolumeChangeObserver observer = mObserverWeakReference.get();
                if (observer != null) {
                    VolumeChangeListener listener = observer.getmVolumeChangeListener();

                    if (listener != null) {
                        int volume = observer.getCurrentVolume();
                        if (volume >= 0) {
                            // Multiplication comes before integer division. For example, a volume
                            // of 5 with a maximum of 15 gives 500 / 15 = 33.
                            int volumePrecent = (int) (volume * 100 / observer.getMaxVolumne());
                            listener.onVolumeChanged(volumePrecent);
                        }
                    }
                }
            }
        }
    }


    public interface VolumeChangeListener {
        void onVolumeChanged(int volume);
    }

}
