// Stand-in for the Qiniu upload SDK's UpCompletionHandler (com.qiniu.android), replaced since the
// served SDK only reaches Qiniu's cloud: hears, on the main thread, how an upload ended; response is
// the storage service's answer ({"key": ..., "hash": ...}) or null when it failed.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {

    void complete(String key, ResponseInfo info, JSONObject response);
}
