// Stand-in for the video class service SDK's (Agora RTC) EGL renderer: the video service is a host
// service that is not rebuilt here. Keeps the layout settings the app gives it.
package io.agora.rtc.gl;

public class EglRenderer {
    private boolean mirror;
    private float layoutAspectRatio;

    /**
     * Only stored here. The SDK's renderer mirrors its drawing by it.
     */
    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setLayoutAspectRatio(float layoutAspectRatio) {
        this.layoutAspectRatio = layoutAspectRatio;
    }
}
