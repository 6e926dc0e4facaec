// Stand-in for the Qiniu upload SDK's ResponseInfo (com.qiniu.android), replaced since the served
// SDK only reaches Qiniu's cloud: how an upload ended, with the SDK's status codes (the HTTP status,
// or a negative code for an upload that never got an answer).
package com.qiniu.android.http;

public final class ResponseInfo {

    /** Network error: the upload host could not be reached (or there is none). */
    public static final int NetworkError = -1;
    public static final int InvalidFile = -3;
    public static final int InvalidArgument = -4;
    /** The file is empty. */
    public static final int ZeroSizeFile = -6;

    public final int statusCode;
    /** Why it failed, or null. */
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    /**
     * Unlike the SDK's, no request id or response body is needed.
     */
    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{statusCode:" + statusCode + ", error:" + error + "}";
    }
}
