/*
 * Holds the event ID strings that screens pass as eventId to the Analytics.onEvent and
 * onEventValue wrappers, so the same action is always reported under the same ID. Each constant is
 * a public static final String set from a literal, so javac copies its value into every class that
 * uses it, and changing a value needs those callers recompiled too. Changing a value also starts a
 * new series in the reports, because data already sent stays under the old ID. The IDs are plain
 * case-sensitive strings in mixed styles: buy_courseInfo has a capital letter while
 * buy_courseinfo_outline does not, so they must not be normalised.
 */
package com.brilafen.student.analytics;

/**
 * The class holds no state and is only a namespace for the constants, grouped by the banner
 * comments into the video, heartbeat, trial, appointment and click sections. A constant's name
 * does not always repeat its value, for example EVENT_PLAY_TIME is video and
 * EVENT_CLICK_SHOP_INDEX is hf_dd_jbsc, so search by value when matching report data to code.
 * Similar names still carry distinct values, such as EVENT_CLICK_SHOP_BEAN_10 as ten_dd_jbsc and
 * EVENT_CLICK_SHOP_BEAN_100 as hdd_dd_jbsc, which keeps their counts apart. A new event needs a
 * value that no other constant here uses, or its counts merge with the older event.
 */
public class AnalyticsConst {

    //统计播放视频数
    public final static String EVENT_PLAY_TIME="video";

    /****video部分****/
    //视频播放
    public final static String EVENT_VIDEO_CLICK="video_click";

    /****心跳部分****/
    //心跳时长
    public final static String EVENT_START_COURSE="start_course";

    /****体验版部分****/
    //体验收入勾选
    public final static String EVENT_EXPERIENCE_INCOME_SELECT_EIGHT="experience_income_select_eight";

    //体验打开播放视频
    public final static String EVENT_EXPERIENCE_PLAY_VIDEO="experience_play_video";

    //体验打开点击赚錢
    public final static String EVENT_EXPERIENCE_EVENT_CLICK="experience_income_event_click";

    //体验打开点击签到
    public final static String EVENT_EXPERIENCE_SIGN="experience_sign";

    //体验签到成功
    public final static String EVENT_EXPERIENCE_SIGN_SUCCESS="experience_sign_success";

    /****预约部分****/
    //预约页面预约提示
    public final static String EVENT_APPOINT="appoint";

    //预约页面取消预约提示
    public final static String EVENT_APPOINT_CANCEL="appoint_cancel";

    //预约确认弹窗页面确认预约
    public final static String EVENT_CONFIRM_APPOINT="confirm_appoint";

    //定制
    public final static String EVENT_CUSTOM_PLAN="custom_plan";
    //推广人录入
    public final static String EVENT_INVITE_TEAM="course_invite_team";

    //馈学豆
    public final static String EVENT_GIVEN_COINS="free_given_coins";

    //体验版
    public final static String EVENT_EXPERIENCE="experience";

    /****app 点击部分****/
    //统计收藏界面
    public final static String EVENT_CLICK_COLLECTION="collection_click";

    //课程收藏点击的item
    public final static String EVENT_CLICK_COLLECTION_LIST_ITEM="collection_click_list_item";

    //爆米花
    public final static String EVENT_CLICK_SHOP_INDEX="hf_dd_jbsc";

    //统计爆米花界面10个豆子点击数
    public final static String EVENT_CLICK_SHOP_BEAN_10="ten_dd_jbsc";

    //统计爆米花界面100个豆子点击数
    public final static String EVENT_CLICK_SHOP_BEAN_100="hdd_dd_jbsc";

    //统计课程信息界面查看课程资料按钮
    public final static String EVENT_CLICK_BUY_COURSEINFO="buy_courseInfo";

    //统计课程信息界面查看课程大纲按钮
    public final static String EVENT_CLICK_BUY_COURSEINFO_OUTLINE="buy_courseinfo_outline";

    //统计课程信息界面查看课程简介按钮
    public final static String EVENT_CLICK_BUY_COURSEINFO_DESC="buy_courseinfo_desc";

    //统计课程信息界面查看课程报告按钮
    public final static String EVENT_CLICK_BUY_COURSEINFO_REPORT="buy_courseinfo_report";

    //统计个人中心>>客户经理
    public final static String EVENT_CLICK_ENTER_OPEN_COURE="open_enter";

    //统计个人中心>>约课堂
    public final static String EVENT_CLICK_APPOINT_OPEN_COURSE="open_appointment";

    //统计个人中心>>约课堂(底部tab栏)
    public final static String EVENT_CLICK_APPOINT_OPEN_COURSE_TAB="open_appointment_tab";

    //统计主页入豆数
    public final static String EVENT_CLICK_SHOP_IN_BY_HOME="jbsc_plus_count";

    //统计个人中心入豆数
    public final static String EVENT_CLICK_SHOP_IN_BY_ME="jbsc_my_count";

    //统计主页邀请点击数
    public final static String EVENT_CLICK_INVITE_BY_HOME="yq_index_count";

    //统计主页分享点击数
    public final static String EVENT_CLICK_SHARE_BY_HOME="fx_index_count";

    //统计课程首页分享点击数
    public final static String EVENT_CLICK_SHARE_MAIN_TAB="main_tab_share_click";

    //统计签到数
    public final static String EVENT_CLICK_SIGN_IN="qd_plus_count";
    //统计签到按钮点击
    public final static String EVENT_CLICK_SIGN_BTN="qd_count";
    //统计邀请好友界面点击数
    public final static String EVENT_CLICK_OPEN_INVITE_LIST="open_invite";
    //统计邀请好友详情界面点击数
    public final static String EVENT_CLICK_OPEN_INVITE_DETAIL="open_invite_detail";

    //统计已购买界面 item点击次数
    public final static String EVENT_CLICK_BOUGHT="bought";

    //统计邀请进入房间次数
    public final static String EVENT_CLICK_OPEN_INVITE_ROOM="open_invite_room";
    //统计已购买课程停留时长
    public final static String EVENT_CLICK_OPEN_ROOM_STAY_TIME="open_room_stay_time";
    //统计已购买课程播放回放视频次数
    public final static String EVENT_CLICK_OPEN_ROOM_WATCH_BACK_VIDEO="open_room_watch_back_video";
    //统计已购买课程照片线路人数
    public final static String EVENT_CLICK_OPEN_ROOM_LINE_PEOPLE_NUM="open_room_line_people_num";

    //统计前往细分老师界面次数
    public final static String EVENT_TO_CHOOSE_TEACHER="event_click_to_choose_teacher";

    //统计前往小曲说界面次数
    public final static String EVENT_DETAIL_TO_XIAO_QU_SHUO="course_detail_to_xiao_qu_shuo";

    //统计点击视频按钮次数
    public final static String EVENT_DETAIL_PLAY_VIDEO="course_detail_click";

    //统计点击参与免费课程按钮
    public final static String EVENT_DETAIL_FREE_COURSE="course_detail_free_course";

    //统计UGC入豆数
    public final static String EVENT_CLICK_UGC="ugc_count";
    //统计热门页面入豆数
    public final static String EVENT_CLICK_UGC_HOT="ugc_hot_count";
    //统计最新点击入豆数
    public final static String EVENT_CLICK_UGC_NEW="ugc_new_count";
    //统计UGC内情报价界面入豆数
    public final static String EVENT_CLICK_UGC_INFO="ugc_info_count";

    //统计首页类别跳转按钮点击数
    public final static String EVENT_CLICK_HOME_CATEGORY="home_category";

    //统计basic分享点击
    public final static String EVENT_CLICK_SIMPLE_DANCE_SHARE="simple_dance_share_click";

    //统计basic列表视频点击
    public final static String EVENT_CLICK_SIMPLE_DANCE_LIST_ITEM="simple_dance_list_item";

    //统计basic tab点击
    public final static String EVENT_CLICK_TAB_BASIC="tab_click_simple_dance";
    //统计basic 排行榜选择点击
    public final static String EVENT_CLICK_TAB_TOP_LIST_TYPE="simple_dance_top_list_type";


    //统计搜课程结果点击
    public final static String EVENT_FOOD_SEARCH="food_search";

    //训练计划跳转网页次数
    public final static String EVENT_TRAINING_PLAN_TAB="training_plan_tab";

    //定制预约
    public final static String EVENT_CUSTOM_PLAN_APPOINTMENT="custom_plan_appointment";
    //课程详情页
    //课程详情页-图片选择按钮
    public final static String EVENT_COURSE_DETAIL_SELECT_IMAGE="course_detail_select_image";
    //课程详情页-图片打开全屏
    public final static String EVENT_COURSE_DETAIL_CHECK_IMAGE="course_detail_check_image";
    //课程详情页-图片-拍照、上传、保持按钮
    public final static String EVENT_COURSE_DETAIL_OPEN_CAMERA="course_detail_open_camera";


}
