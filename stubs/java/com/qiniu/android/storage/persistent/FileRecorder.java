// Stand-in for the Qiniu upload SDK's FileRecorder (com.qiniu.android), replaced since the served
// SDK only reaches Qiniu's cloud: the folder where the SDK keeps the progress of chunked uploads, made
// when missing. The stand-in UploadManager sends each file whole, so it records no progress there.
package com.qiniu.android.storage.persistent;

import java.io.File;
import java.io.IOException;

/**
 * The SDK's set, get and del for records are absent here.
 */
public final class FileRecorder {

    private final File directory;

    public FileRecorder(String directory) throws IOException {
        this.directory = new File(directory);
        if (!this.directory.exists()) {
            if (!this.directory.mkdirs()) {
                throw new IOException("mkdir failed: " + directory);
            }
        } else if (!this.directory.isDirectory()) {
            throw new IOException("not a directory: " + directory);
        }
    }

    public File getDirectory() {
        return directory;
    }
}
