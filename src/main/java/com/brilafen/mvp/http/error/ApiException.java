package com.brilafen.mvp.http.error;

/**
 * An error answer of the API. getCode() is the API error code (see ApiErrorConsts, e.g. 605 when
 * the token has expired); getMessage() is the raw error body, a JSON object whose "message" field
 * JsonParseUtil.getErrorMsg reads.
 */
public class ApiException extends Exception {

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        // For answers mapped by ObserverMapper, this is the body's numeric "code", or else the
        // HTTP status.
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
