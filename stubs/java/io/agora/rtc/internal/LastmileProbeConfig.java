// Stand-in for the video class service SDK's (Agora RTC) last-mile probe settings: the video service
// is a host service that is not rebuilt here.
package io.agora.rtc.internal;

public class LastmileProbeConfig {
    public boolean probeUplink;
    public boolean probeDownlink;
    /** Bits per second. */
    public int expectedUplinkBitrate;
    public int expectedDownlinkBitrate;
}
