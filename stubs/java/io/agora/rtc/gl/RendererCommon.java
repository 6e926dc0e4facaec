// Stand-in for the video class service SDK's (Agora RTC) renderer helpers: the video service is a
// host service that is not rebuilt here. The app only passes a drawer along to the renderer.
package io.agora.rtc.gl;

public class RendererCommon {

    public interface GlDrawer {
        void release();
    }
}
