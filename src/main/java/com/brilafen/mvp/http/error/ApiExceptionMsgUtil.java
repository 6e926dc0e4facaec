package com.brilafen.mvp.http.error;

import android.text.TextUtils;

import com.brilafen.mvp.utils.json.JsonParseUtil;

/**
 * 接口错误信息: the text to show for an API error.
 */
public class ApiExceptionMsgUtil {

    /**
     * The "message" of the error body; when the body has none, the meaning of the code as
     * ApiErrorConsts describes it.
     */
    public static String getApiExceptionMsg(ApiException e) {
        // getMessage() is the raw error body, not text meant for display.
        String msg = JsonParseUtil.getErrorMsg(e.getMessage());
        // The server's own message takes precedence over the fixed texts below.
        if (!TextUtils.isEmpty(msg)) {
            return msg;
        }
        switch (e.getCode()) {
            case ApiErrorConsts.API_SYSTEM_ERROR:
                return "系统错误";
            case ApiErrorConsts.API_PARAMETER_ERROR:
                return "参数错误";
            case ApiErrorConsts.API_BAD_TOKEN:
                return "token过期";
            case ApiErrorConsts.API_ENTER_ROOM_ERROR:
            // Both enter-room codes show the same text.
            case ApiErrorConsts.API_ENTER_ROOM_CONFLICT:
                return "课程进入教室失败";
            case ApiErrorConsts.API_APPOINTMENT_COURSE_ERROR:
                return "该课程在学生预约时被修改, 重新预约";
            case ApiErrorConsts.API_LEFT_COURSE_NOT_ENOUGH:
                return "课程剩余不多";
            case ApiErrorConsts.API_COURSE_TIME_CONFLICT:
                return "与已预约课程冲突";
            case ApiErrorConsts.API_COURSE_DUPLICATE_CONFLICT:
                return "不可重复预约相同时间同老师的课程";
            case ApiErrorConsts.API_COURSE_APOINT_FINISH:
                return "请选择其他课程预约";
            default:
                // Any other code, plain HTTP statuses included, gives an empty string, which
                // callers must handle.
                return "";
        }
    }
}
