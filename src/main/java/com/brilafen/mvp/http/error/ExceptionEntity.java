package com.brilafen.mvp.http.error;

/**
 * 接口错误信息: the error body of the API, {"message": "..."}.
 */
public class ExceptionEntity {

    /**
     * Gson fills it from the body's "message" field; it stays null when that field is missing.
     */
    private String message;

    public String getMessage() {
        return message;
    }
}
