// Stand-in for the Qiniu upload SDK's Configuration (com.qiniu.android), replaced since the served
// SDK only reaches Qiniu's cloud: the upload settings. The stand-in UploadManager uses the timeouts;
// it sends each file whole, so the chunk size, the threshold and the recorder are kept but unused.
package com.qiniu.android.storage;

import com.qiniu.android.storage.persistent.FileRecorder;

public final class Configuration {

    /** Seconds. */
    public final int connectTimeout;
    /** Seconds. */
    public final int responseTimeout;
    public final int chunkSize;
    public final int putThreshold;
    public final FileRecorder recorder;
    public final KeyGenerator keyGen;

    private Configuration(Builder builder) {
        connectTimeout = builder.connectTimeout;
        responseTimeout = builder.responseTimeout;
        chunkSize = builder.chunkSize;
        putThreshold = builder.putThreshold;
        recorder = builder.recorder;
        keyGen = builder.keyGen;
    }

    public static class Builder {

        private int connectTimeout = 10;
        private int responseTimeout = 60;
        private int chunkSize = 2 * 1024 * 1024;
        private int putThreshold = 4 * 1024 * 1024;
        private FileRecorder recorder;
        private KeyGenerator keyGen;

        public Builder chunkSize(int size) {
            chunkSize = size;
            return this;
        }

        public Builder putThreshhold(int size) {
            putThreshold = size;
            return this;
        }

        public Builder connectTimeout(int timeout) {
            connectTimeout = timeout;
            return this;
        }

        public Builder responseTimeout(int timeout) {
            responseTimeout = timeout;
            return this;
        }

        public Builder recorder(FileRecorder recorder) {
            this.recorder = recorder;
            return this;
        }

        public Builder recorder(FileRecorder recorder, KeyGenerator keyGen) {
            this.recorder = recorder;
            this.keyGen = keyGen;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
