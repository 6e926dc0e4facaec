// Stand-in for Walle's (com.meituan.android.walle) WalleChannelReader, which is not served. The
// library reads the channel written into the signed APK by the channel packer; this build is not
// packed for channels, so there is never one and the caller's default is the answer.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    public static String getChannel(Context context, String defaultChannel) {
        return defaultChannel;
    }
}
