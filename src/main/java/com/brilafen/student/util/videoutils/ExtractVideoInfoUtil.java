package com.brilafen.student.util.videoutils;

import android.media.MediaMetadataRetriever;

import java.util.HashMap;

/**
 * 读取视频信息: the source is a local path or an http(s) address.
 */
public class ExtractVideoInfoUtil {

    private final String mVideoLength;

    /**
     * Reads the source at once and lets it go; an unreadable source throws
     * IllegalArgumentException (or RuntimeException from the retriever), which callers on an Rx
     * chain get as an error.
     */
    public ExtractVideoInfoUtil(String path) {
        if (path == null || path.trim().isEmpty()) {
            throw new IllegalArgumentException("path is empty");
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // http(s) addresses go through the overload that takes request headers; none are sent.
            if (path.startsWith("http://") || path.startsWith("https://")) {
                retriever.setDataSource(path, new HashMap<String, String>());
            } else {
                retriever.setDataSource(path);
            }
            // Read before release, since the retriever cannot be used after it.
            mVideoLength = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } finally {
            // Released even when setDataSource throws; a failure to release does not hide the
            // result or the first exception.
            try {
                retriever.release();
            } catch (Exception ignored) {
                // released anyway
            }
        }
    }

    /**
     * 视频时长 in milliseconds, as text ("125000"); null when the source does not say.
     */
    public String getVideoLength() {
        return mVideoLength;
    }
}
