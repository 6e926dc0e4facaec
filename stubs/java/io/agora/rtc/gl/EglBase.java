// Stand-in for the video class service SDK's (Agora RTC) EGL wrapper: the video service is a host
// service that is not rebuilt here. The app only passes a shared context along to the renderer.
package io.agora.rtc.gl;

public abstract class EglBase {

    public static class Context {
    }
}
