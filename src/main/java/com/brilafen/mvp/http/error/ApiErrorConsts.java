/*
 * Holds the numeric status codes that server replies are checked against. The 600-range values
 * mark API-level failures such as bad parameters, an expired token, failed room entry or booking
 * conflicts. HTTP_OK is the ordinary HTTP success status.
 */
package com.brilafen.mvp.http.error;

public class ApiErrorConsts {
    // 系统错误
    public static final int API_SYSTEM_ERROR = 601;
    // 参数错误
    public static final int API_PARAMETER_ERROR = 602;
    /**
     * The codes are not contiguous: 604, 606 and 607 have no constant here, so a reply carrying
     * one of them matches none of these fields.
     */
    public static final int API_CHANGE_TEACHER_LIMIT = 603;
    // token过期
    public static final int API_BAD_TOKEN = 605;
    // 课程进入教室失败
    public static final int API_ENTER_ROOM_ERROR = 608;
    // 课程进入教室失败，id与classno不匹配
    public static final int API_ENTER_ROOM_CONFLICT = 609;
    // 微信解绑错误
    public static final int API_PARAMETER_ERROR_WX_BIND = 621;
    // 该课程在学生预约时被修改, 重新预约
    public static final int API_APPOINTMENT_COURSE_ERROR = 631;
    // 课程剩余不多
    public static final int API_LEFT_COURSE_NOT_ENOUGH = 632;
    // 与已预约课程冲突
    public static final int API_COURSE_TIME_CONFLICT = 633;
    // 不可重复预约相同时间同老师的课程
    public static final int API_COURSE_DUPLICATE_CONFLICT = 634;
    //请选择其他课程预约
    public static final int API_COURSE_APOINT_FINISH = 635;
    //http 返回值
    public static final int HTTP_OK = 200;
}
