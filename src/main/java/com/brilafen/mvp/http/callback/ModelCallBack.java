package com.brilafen.mvp.http.callback;

import com.brilafen.mvp.http.error.ApiException;

/**
 * 模型请求回调: the model answers through exactly one of these per request.
 */
public interface ModelCallBack<T> {

    /** 请求成功, with the parsed response body. */
    void onSuccess(T data);

    /** 网络或解析错误, with a message for the user (may be null). */
    void onError(String msg);

    /** 接口返回错误: the API's code and its raw error body (see {@link ApiException}). */
    void onApiException(ApiException e);
}
