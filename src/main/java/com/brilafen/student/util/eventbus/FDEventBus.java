/*
 * Wraps the process-wide default greenrobot EventBus so that every event posted through it is a
 * CommunicateEntity keyed by one of the action strings below. Senders call a postEvent overload,
 * which builds the entity and posts it to the default bus. Receivers call register when they start
 * listening and unRegister when done. Because every event here has the same class, any subscriber
 * for CommunicateEntity receives every action and must filter on getAction.
 */
package com.brilafen.student.util.eventbus;

import org.greenrobot.eventbus.EventBus;

public class FDEventBus {

    /**
     * Senders and receivers match these strings by value, so changing the text of one breaks any
     * code that still uses the old text.
     */
    public static final String ACTION_FD_WX_PAY_COURSE_SUCCESS = "fd_wx_pay_course_success";
    public static final String ACTION_FD_WX_PAY_COURSE_FAIL = "fd_wx_pay_course_fail";
    public static final String ACTION_FD_WX_PAY_COURSE_CANCLE = "fd_wx_pay_course_cancle";


    public static final String ACTION_SHARE_SUCCESS = "fd_action_share_wx_success";


    public static final String ACTION_WX_AUTHORIZE_LOGIN = "fd_action_wx_authorize_login";  //处理wx授权回调
    public static final String ACTION_WX_AUTHORIZE_LOGIN_FINISH = "fd_action_wx_authorize_finish";  //wx授权结束


    public static final String ACTION_WX_AUTH_FROM_GRADE_CASH = "fd_action_Wx_auth_grade_cash";// 等级测试微信登陆结束
    public static final String ACTION_WX_AUTH_FROM_GIVEN = "fd_action_wx_auth_given";// 赠送课程登陆
    public static final String ACTION_WX_AUTH_FROM_FITNESS_SHARE_COURSE = "fd_action_wx_auth_fitness_share_course";// 健身课程登陆
    public static final String ACTION_WX_AUTH_FROM_SHARE_COURSE = "fd_action_wx_auth_share_course";// 分享课程登陆





    public static final String ACTION_REFRESH_BODY_WEIGHT = "fd_action_refresh_body_weight";
    public static final String ACTION_REFRESH_BODY_FAT = "fd_action_refresh_body_fat";
    public static final String ACTION_REFRESH_BODY_BMI = "fd_action_refresh_body_bmi";





    public static final String ACTION_LOGIN = "fd_action_login";


    public static final String ACTION_PLAY_VIDEO = "fd_action_play_video";
    public static final String ACTION_PAUSE_VIDEO = "fd_action_pause_video";


    /**
     * 首页刷新视频播放列表
     */
    public static final String ACTION_REFRESH_HOME_VIDEO = "fd_action_refresh_home_video";

    /**
     * 支付
     */
    public static final String ACTION_TO_PAY = "fd_action_to_pay";

    public static final String ACTION_TO_HOME_TAB = "fd_action_to_home";

    /**
     * 首页(我的页)，底部point
     */
    public static final String ACTION_TO_REFRESH_TAB_POINT = "fd_action_to_refresh_tab_point";

    /**
     * 界面相互通知
     */
    public static final String ACTION_CLOSE_PAY_PAGE = "fd_action_close_pay_page";
    public static final String ACTION_FINISH_COURSE_RED_PACK_STATUS = "fd_action_finish_course_red_pack_status"; //该课程的红包已领取
    public static final String ACTION_COLLECTION_PAGE = "fd_action_to_collection_page";

    public static final String ACTION_FINISH_REFRESH_HOME_VIDEO = "fd_action_finish_refresh_home_video";  //首页视频刷新结束

    public static final String ACTION_TO_PAY_OTHER_ROUTE = "fd_action_to_pay_other_route";

    /**
     * 刷新action
     */
    public static final String ACTION_REFRESH_TRAINING_PLAN = "fd_action_refresh_training_plan";
    public static final String ACTION_REFRESH_HOME_APPOINTMENT = "fd_action_refresh_home_appointment";
    public static final String ACTION_REFRESH_RECORD_COURSE = "fd_action_refresh_record_course";


    //    直播
    public static final String ACTION_UPLOAD_AGORA = "fd_action_update_agora";


    public static final String ACTION_PUSH_MESSAGE = "fd_push_message";
    public static final String ACTION_BEAN_PAGE = "fd_action_bead_page";


    public static final String ACTION_TO_COURSE_TAB = "fd_action_to_course";
    public static final String ACTION_TO_TAB_TRAINING_PLAN = "fd_action_to_tab_training_plan";
    public static final String ACTION_TO_GRADE_ACTIVITY = "fd_action_to_grade_activity";
    public static final String ACTION_TO_BODY_DATA_ACTIVITY = "fd_action_to_body_data_activity";

    public static final String ACTION_REFRESH_USERINFO = "fd_refresh_user_info";

    public static final String ACTION_TODAY_COURSE_CHNAGED = "fd_today_course_changed";

    public static final String ACTION_FITNESS_REFRESH_STATUS = "fd__fitness_refresh_status"; //健身列表刷新状态

    public final static String ACTION_ADD_COLLECTION = "fd_add_collection";
    public final static String ACTION_REMOVE_COLLECTION = "fd_remove_collection";
    public final static String ACTION_TO_SHOP = "fd_action_to_shop";


    public final static String ACTION_FINISH_PROFILE = "fd_action_finish_profile";

    public final static String ACTION_COST_COURSE_LIST = "fd_cost_course_list";//消费课程

    public static final String ACTION_TO_HOME_PAGE = "fd_to_home_page";

    public static final String ACTION_TO_MANAGER_COURSE = "fd_to_manager_course";

    public static final String ACTION_LOGOUT = "fd_logout_success";

    public static final String ACTION_TO_HOME_SCROLL_TOP = "fd__home_top_scroll_top";

    public static final String ACTION_TO_HOME_SCROLL_ING = "fd__home_top_scroll_ing";

    public static final String ACTION_TO_HOME = "fd_action_to_home_select";

    public static final String ACTION_VIDEO_COMPLETE = "fd_event_bus_video_complete";

    public static final String ACTION_GUIDE = "fd_main_to_guide"; //引导页面

    public static final String ACTION_GUIDE_TYPE = "fd_main_to_guide_type"; //引导页面类型value

    public static final String ACTION_GUIDE_VALUE_GUIDE = "fd_guide"; //引导

    public static final String ACTION_GUIDE_VALUE_STUDY_REPORT = "fd_study_report"; //学习报告

    /**
     * Use this overload when more than one payload slot is needed: build the entity, call its
     * setters, then post it.
     */
    public static void postEvent(CommunicateEntity entity) {
        EventBus.getDefault().post(entity);
    }

    /**
     * 不传值直接使用这个就行了
     */
    public static void postEvent(String action) {
        // Only action is set, so the receiver reads intValue 0, booleanValue false, and null
        // strValue and objValue.
        CommunicateEntity entity = new CommunicateEntity(action);
        EventBus.getDefault().post(entity);
    }
    /**
     * A null second argument resolves to this overload rather than the Object one, so it arrives
     * as a null strValue.
     */
    public static void postEvent(String action,String strValue) {
        CommunicateEntity entity = new CommunicateEntity(action,strValue);
        EventBus.getDefault().post(entity);
    }
    public static void postEvent(String action,boolean boolValue) {
        CommunicateEntity entity = new CommunicateEntity(action,boolValue);
        EventBus.getDefault().post(entity);
    }
    public static void postEvent(String action,int intValue) {
        CommunicateEntity entity = new CommunicateEntity(action,intValue);
        EventBus.getDefault().post(entity);
    }
    /**
     * Takes any non-String reference, including boxed Integer or Boolean values, which therefore
     * arrive in objValue and not in intValue or booleanValue.
     */
    public static void postEvent(String action,Object obj) {
        CommunicateEntity entity = new CommunicateEntity(action,obj);
        EventBus.getDefault().post(entity);
    }

    /**
     * 发送粘性事件
     */
    public static void postStickyEvent(CommunicateEntity entity) {
        // EventBus keeps only the latest sticky event per event class. With CommunicateEntity as
        // the only class, a new sticky post replaces the previous one whatever its action. A
        // subscriber registered later with sticky enabled receives that latest entity.
        EventBus.getDefault().postSticky(entity);
    }


    /**
     * 取消事件
     */
    public static void cancelDelivery(CommunicateEntity entity) {
        // EventBus allows this only inside a POSTING-mode subscriber handling this same entity on
        // the posting thread, and throws otherwise. Subscribers of lower priority then do not
        // receive it.
        EventBus.getDefault().cancelEventDelivery(entity);
    }

    // ------订阅者的方法-----------

    public static void register(Object obj) {
        // A null subscriber is ignored rather than handed to EventBus.
        if (obj == null) {
            return;
        }
        // Without this check a second register of the same object would throw in EventBus.
        // Registration still throws if the object's class has no @Subscribe methods.
        if (!EventBus.getDefault().isRegistered(obj)) {
            EventBus.getDefault().register(obj);
        }
    }

    public static void unRegister(Object obj) {
        if (obj == null) {
            return;
        }
        // The check skips the warning EventBus logs for an unknown subscriber, so teardown may
        // call this even when register never ran.
        if (EventBus.getDefault().isRegistered(obj)) {
            EventBus.getDefault().unregister(obj);
        }
    }
}
