// Stand-in for the video class service SDK's (Agora RTC) base renderer for custom sinks: the video
// service is a host service that is not rebuilt here. There is no EGL on this host, so frames are
// counted while started, not drawn; the render view gets the app's surface callback as in the SDK.
package io.agora.rtc.mediaio;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.nio.ByteBuffer;

import io.agora.rtc.gl.EglBase;
import io.agora.rtc.gl.EglRenderer;
import io.agora.rtc.gl.RendererCommon;

public class BaseVideoRenderer {
    private final String mName;
    private final EglRenderer mEglRenderer = new EglRenderer();
    private SurfaceView mRenderView;
    private EglBase.Context mSharedContext;
    private RendererCommon.GlDrawer mDrawer;
    private boolean mStarted;
    private long mFramesConsumed;

    public BaseVideoRenderer(String name) {
        mName = name;
    }

    public void setRenderView(SurfaceView view, SurfaceHolder.Callback callback) {
        mRenderView = view;
        if (view != null && callback != null) {
            view.getHolder().addCallback(callback);
        }
    }

    public void init(EglBase.Context sharedContext) {
        mSharedContext = sharedContext;
    }

    /**
     * The configAttributes are ignored here. The SDK's renderer builds its EGL context with them.
     */
    public void init(EglBase.Context sharedContext, int[] configAttributes, RendererCommon.GlDrawer drawer) {
        mSharedContext = sharedContext;
        mDrawer = drawer;
    }

    public boolean start() {
        mStarted = true;
        return true;
    }

    public void stop() {
        mStarted = false;
    }

    public void release() {
        mStarted = false;
        if (mDrawer != null) {
            mDrawer.release();
            mDrawer = null;
        }
        mRenderView = null;
    }

    /** No EGL context exists on this host. */
    public long getEGLContextHandle() {
        return 0;
    }

    public EglRenderer getEglRender() {
        return mEglRenderer;
    }

    public void consume(ByteBuffer buffer, int format, int width, int height, int rotation, long timestamp) {
        frame();
    }

    public void consume(byte[] data, int format, int width, int height, int rotation, long timestamp) {
        frame();
    }

    public void consume(int textureId, int format, int width, int height, int rotation, long timestamp, float[] matrix) {
        frame();
    }

    private void frame() {
        if (mStarted) {
            mFramesConsumed++;
        }
    }
}
