// Stand-in for the Qiniu upload SDK's KeyGenerator (com.qiniu.android), replaced since the served
// SDK only reaches Qiniu's cloud: names the progress record of a file's upload for the recorder.
package com.qiniu.android.storage;

import java.io.File;

public interface KeyGenerator {

    String gen(String key, File file);
}
