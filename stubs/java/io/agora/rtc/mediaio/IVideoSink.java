// Stand-in for the video class service SDK's (Agora RTC) custom video sink: the video service is a
// host service that is not rebuilt here. The engine initializes and starts a sink given to
// RtcEngine.setRemoteVideoRenderer when that user's video arrives, then hands it frames in the
// buffer type and pixel format the sink asks for.
package io.agora.rtc.mediaio;

import java.nio.ByteBuffer;

public interface IVideoSink {

    boolean onInitialize();

    boolean onStart();

    void onStop();

    void onDispose();

    long getEGLContextHandle();

    int getBufferType();

    int getPixelFormat();

    void consumeByteBufferFrame(ByteBuffer buffer, int format, int width, int height, int rotation, long timestamp);

    void consumeByteArrayFrame(byte[] data, int format, int width, int height, int rotation, long timestamp);

    void consumeTextureFrame(int textureId, int format, int width, int height, int rotation, long timestamp, float[] matrix);
}
