/*
 * Gathers the build- and environment-level settings in one place: the server base address, intent
 * extra keys, WeChat identifiers, activity class names held as strings, and request and result
 * codes. It also holds course, share and sex type codes, page sizes, and BMI and body-fat
 * thresholds. Only getHttpUrl has logic. Every other member is a compile-time constant that javac
 * inlines into callers, so changing a value means recompiling the code that uses it.
 */
package com.brilafen.student;

/**
 * 配置类，编译时和环境相关的配置项都放在这边，包括服务器地址等
 *
 */
public class Configuration {
    //正式服务器地址
    private static final String HTTP_ONLINE_URL = "https://app.example";
    //本地测试服务器地址
    private static final String HTTP_TEST_URL = "http://203.0.113.10:10012";
    public static final String ROUTER_PAGE = "fd_router_page";

    /**
     * PAYLOAD_REFRESH and REFRESH_PAYLOAD below hold different strings despite their similar
     * names, so they cannot stand in for each other.
     */
    public static final String PAYLOAD_REFRESH = "payload_refresh";

    /**
     * The production address, unless the system property student.api.url points elsewhere; the
     * test address is declared but not returned here.
     */
    public static String getHttpUrl() {
        // System.getProperty falls back to the default only when the property is unset. The
        // property is read again on every call rather than cached, so setting it later still takes
        // effect.
        return System.getProperty("student.api.url", HTTP_ONLINE_URL);
    }

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    //微信小程序原始id,微信正式
    public static final String WX_MINI_PROGRAM_APP_ID = "YOUR_WX_MINI_PROGRAM_APP_ID";

    /**
     * These are plain strings, so the compiler does not catch a rename or move of these
     * activities; the text must be kept in step by hand.
     */
    public static final String ACTIVITY_BEAN = "com.brilafen.student.profile.ui.BeansActivity";
    public static final String ACTIVITY_BABY_SKILL = "com.brilafen.student.profile.ui.BabySkillActivity";
    public static final String ACTIVITY_MANAGER_COURSE = "com.brilafen.student.course.ui.ManagerCourseActivity";
    public static final String ACTIVITY_COLLECTION = "com.brilafen.student.collection.ui.CollectionActivity";

    public static final int SHARE_TO_FRIEND = 0;
    public static final int SHARE_TO_TIMELINE = 1;
    //游客do
    public static final String GUEST = "guest";
    public static final String MEMBER = "member";

    //通知刷新数据回调
    public static final String REFRESH_PAYLOAD = "refresh_collection";
    public static final String COME_FROM_FITNESS = "fitness";

    /**
     * -1 lies outside every valid list index, so it can mark a list with no selection.
     */
    public static final int DEFAULT_LIST_SELECTION = -1;
    //获取权限，sdcard读写权限
    public static final int REQUESTCODE_READ_WRITE = 10002;

    public static final int UGC_REFRESH_RESULT_CODE = 0x2883;
    public static final int VIDEO_FRAGMENT_REFRESH_RESULT_CODE = 0x2725;
    public static final int VIDEO_FITNESS_RESULT_CODE = 0x2B10;

    //标记接口请求来源
    public static final int FROM_VIDEO_FRAGMENT = 1;
    public static final int FROM_SEARCH_RESULT = 2;

    /**
     * Values repeat across groups: UGC_SHARE_ENTRY and UGC_COURSE are both 5, and
     * OPEN_COURSE_INVITE equals OPEN_COURSE at 4. A bare int therefore does not show which group
     * it came from.
     */
    public static final int UGC_SHARE_ENTRY = 5;
    public static final int UGC_SORT_NONE = 0;
    public static final int UGC_SORT_HOT = 1;

    public static final int UGC_COURSE = 5;

    public static final int LIVE_COURSE = 1;
    public static final int BASIC_COURSE = 2;
    public static final int BASIC_SPLITE_COURSE = 3;
    public static final int OPEN_COURSE = 4;

    //按照社交分享（0） 课程分享（1）
    public static final int COURSE_SHARE = 1;
    public static final int FRIEND_SUPPORT = 3;

    public static final int NORMAL_INVITE = 2;
    public static final int OPEN_COURSE_INVITE = 4;

    public static final int SEX_BOY = 1;
    public static final int SEX_GIRL = 2;

    //一页请求数据数目
    public static final int PAGE_SIZE = 5;
    public static final int PAGE_SIZE_10 = 10;

    public static final int COURSE_CHIRLD = 1;
    public static final int COURSE_ADULT = 2;

    //课程类型1、3(1V4) 2（1V1）
    public static final int COURSE_TYPE_1_VS_4 = 1;
    public static final int COURSE_TYPE_1_VS_1 = 2;
    /** 推送 *****************/
    public static final int SET_ALIAS = 291;
    public static final int DELETE_ALIAS = 292;
    public static final int SET_TAGS = 293;
    public static final int GET_ALIAS = 294;

    /**
     * 日志调试 控制台 平台
     */
    public static final String AGORA_LOG = "agora_log";

    /**
     * 标准男性 bmi体质参数值
     */
    public static final float BODY_BMI_RATE_HEAVY = 27.9f;
    /**
     * The thresholds descend HEAVY > NORMAL > THIN. For example, a BMI of 25.0 is above NORMAL's
     * 23.9 but below HEAVY's 27.9.
     */
    public static final float BODY_BMI_RATE_NORMAL = 23.9f;
    public static final float BODY_BMI_RATE_THIN = 18.4f;

    /**
     * 标准男性 体脂率
     */
    public static final float BODY_FAT_RATE_HEAVY = 0.31f;
    /**
     * These are fractions, not percentages: 0.24 stands for 24% body fat.
     */
    public static final float BODY_FAT_RATE_NORMAL = 0.24f;
    public static final float BODY_FAT_RATE_THIN = 0.20f;

}
