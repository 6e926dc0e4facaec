/*
 * Turns individual user actions into analytics events through static helpers. Each call builds a
 * fresh HashMap of string parameters and adds fields from an optional entity or plain argument. It
 * always adds "device_id" from SystemUtil.getDeviceId, then hands the map and a fixed event name
 * to Analytics. Some methods add "uid" from a UserEntity argument, while the later ones read it
 * from GlobalSetting.getUserInfo, the step getAnalyticsCommonParam bundles. No state is kept
 * between calls, so the methods can be called in any order and from any screen that has a Context.
 */
package com.brilafen.student.util;

import android.content.Context;
import android.text.TextUtils;

import com.brilafen.mvp.utils.SystemUtil;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.analytics.Analytics;
import com.brilafen.student.basic.entity.BasicEntity;
import com.brilafen.student.collection.entity.CollectionEntity;
import com.brilafen.student.course.entity.CourseDetailEntity;
import com.brilafen.student.course.entity.CourseNewEntity;
import com.brilafen.student.course.entity.PrepareCourseEntity;
import com.brilafen.student.main.entity.VideoEntity;
import com.brilafen.student.open.entity.OpenDetailEntity;
import com.brilafen.student.profile.entity.UserEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计点击工具类
 */

public class AnalyticsUtils {

    /**
     * 视频的播放记录统计
     *
     * @param context Context
     * @param start long
     * @param finish long
     */
    public static void onPlayDurationEvent(Context context, long start, long finish, VideoEntity data){
        // Divides the difference by 1000 with integer truncation before narrowing to int; for
        // start 10,000 and finish 134,900 the difference of 124,900 becomes 124, so any remainder
        // under 1000 is dropped.
        int diff = (int) ((finish - start) / 1000);
        Map<String, String> param = new HashMap<>();
        // With null data only device_id is sent, so the event is still reported without video
        // details.
        if (data != null) {
            // A null or empty name is stored as "", so whenever data is non-null the "name" key
            // holds non-null text.
            param.put("name", !TextUtils.isEmpty(data.getName()) ? data.getName() : "");
            param.put("category_id", String.valueOf(data.getCategory_id()));
        }
        param.put("device_id", SystemUtil.getDeviceId(context));
        // onEventValue attaches diff as the event's numeric value next to the parameters; this is
        // the only method here that sends a value, every other one goes through Analytics.onEvent.
        Analytics.onEventValue(context, "video", param, diff);
    }
    /**
     * 视频的播放数量记录统计
     *
     * @param context Context
     * @param data  VideoEntity
     */
    public static void onVideoClickEvent(Context context, VideoEntity data){
        Map<String, String> param = new HashMap<>();
        if (data != null) {
            param.put("name", !TextUtils.isEmpty(data.getName()) ? data.getName() : "");
            param.put("category_id", String.valueOf(data.getCategory_id()));
        }
        param.put("device_id", SystemUtil.getDeviceId(context));
        // Carries the same name, category_id and device_id keys as the playback-duration event but
        // with no numeric value.
        Analytics.onEvent(context, "video_click", param);
    }

    /**
     * 点击选择老师的次数记录统计
     *
     * @param context Context
     * @param data  VideoEntity
     */
    public static void onChooseTeacherEvent(Context context, VideoEntity data) {
        Map<String, String> param = new HashMap<>();
        if (data != null) {
            param.put("name", !TextUtils.isEmpty(data.getName()) ? data.getName() : "");
            param.put("category_id", String.valueOf(data.getCategory_id()));
        }
        param.put("device_id", SystemUtil.getDeviceId(context));
        // Apart from the event name the parameters match onVideoClickEvent; onExperienceEvent,
        // onExperienceClickEvent, onExperienceSelectEightEvent and onMainTabShareEvent follow the
        // same pattern.
        Analytics.onEvent(context, "event_click_to_choose_teacher", param);
    }

    /**
     * 点击观看体验课次数记录统计
     *
     * @param context Context
     * @param data  VideoEntity
     */
    public static void onExperienceEvent(Context context, VideoEntity data) {
        Map<String, String> param = new HashMap<>();
        if (data != null) {
            param.put("name", !TextUtils.isEmpty(data.getName()) ? data.getName() : "");
            param.put("category_id", String.valueOf(data.getCategory_id()));
        }
        param.put("device_id", SystemUtil.getDeviceId(context));
        Analytics.onEvent(context, "experience", param);
    }

    /**
     * 点击预约课程更多次数记录统计
     *
     * @param context Context
     * @param data  CourseDetailEntity
     */
    public static void onDetailVideoEvent(Context context, CourseDetailEntity data) {
        Map<String, String> param = new HashMap<>();
        if (data != null) {
            param.put("tch_course_plan_id", String.valueOf(data.getTch_course_plan_id()));
            // course_name is put without an emptiness check, so a null name is stored as a null
            // map value, which HashMap accepts.
            param.put("course_name", data.getCourse_name());
        }
        param.put("device_id", SystemUtil.getDeviceId(context));
        Analytics.onEvent(context, "course_detail_click", param);
    }

    /**
     * Start Course 课中的统计
     *
     * @param context Context
     * @param data PrepareCourseEntity
     */
    public static void onStartCourseEvent(Context context, PrepareCourseEntity data) {
        Map<String, String> param = new HashMap<>();
        if (data != null) {
            // Unlike the course-plan events, this one identifies the course by tch_schedule_id
            // rather than tch_course_plan_id.
            param.put("tch_schedule_id", String.valueOf(data.getTch_schedule_id()));
            param.put("course_name", data.getCourse_name());
        }
        param.put("device_id", SystemUtil.getDeviceId(context));
        Analytics.onEvent(context, "start_course", param);
    }

    /**
     * appoint 课中预约课程的统计
     *
     * @param context Context
     * @param data CourseNewEntity
     */
    public static void onAppointEvent(Context context, CourseNewEntity data) {
        Map<String, String> param = new HashMap<>();
        if (data != null) {
            param.put("tch_course_plan_id", String.valueOf(data.getTch_course_plan_id()));
            // Unlike onDetailVideoEvent, the name passes through String.valueOf before it is
            // stored, so a null reference ends up as the text "null" instead of a null value.
            param.put("course_name", String.valueOf(data.getCourse_name()));
        }
        param.put("device_id", SystemUtil.getDeviceId(context));
        // onAppointEvent, onAppointCancelEvent and onAppointConfirmEvent build identical maps and
        // are told apart only by the event names appoint, appoint_cancel and confirm_appoint.
        Analytics.onEvent(context, "appoint", param);
    }

    /**
     * appoint cancel 课中预约课程的统计
     *
     * @param context Context
     * @param data CourseNewEntity
     */
    public static void onAppointCancelEvent(Context context, CourseNewEntity data) {
        Map<String, String> param = new HashMap<>();
        if (data != null) {
            param.put("tch_course_plan_id", String.valueOf(data.getTch_course_plan_id()));
            param.put("course_name", String.valueOf(data.getCourse_name()));
        }
        param.put("device_id", SystemUtil.getDeviceId(context));
        Analytics.onEvent(context, "appoint_cancel", param);
    }

    /**
     * 预约二级确认 课中预约课程的统计
     *
     * @param context Context
     * @param data CourseNewEntity
     */
    public static void onAppointConfirmEvent(Context context, CourseNewEntity data) {
        Map<String, String> param = new HashMap<>();
        if (data != null) {
            param.put("tch_course_plan_id", String.valueOf(data.getTch_course_plan_id()));
            param.put("course_name", String.valueOf(data.getCourse_name()));
        }
        param.put("device_id", SystemUtil.getDeviceId(context));
        Analytics.onEvent(context, "confirm_appoint", param);
    }


    /**
     * 体验课成功收益点击
     *
     * @param context Context
     * @param data VideoEntity
     */
    public static void onExperienceClickEvent(Context context, VideoEntity data) {
        Map<String, String> param = new HashMap<>();
        if (data != null) {
            param.put("name", !TextUtils.isEmpty(data.getName()) ? data.getName() : "");
            param.put("category_id", String.valueOf(data.getCategory_id()));
        }
        param.put("device_id", SystemUtil.getDeviceId(context));
        Analytics.onEvent(context, "experience_income_event_click", param);
    }

    /**
     * 体验课收益点击筛选选取
     *
     * @param context Context
     * @param data VideoEntity
     */
    public static void onExperienceSelectEightEvent(Context context, VideoEntity data) {
        Map<String, String> param = new HashMap<>();
        if (data != null) {
            param.put("name", !TextUtils.isEmpty(data.getName()) ? data.getName() : "");
            param.put("category_id", String.valueOf(data.getCategory_id()));
        }
        param.put("device_id", SystemUtil.getDeviceId(context));
        Analytics.onEvent(context, "experience_income_select_eight", param);
    }

    /**
     * 体验课收益页面点击播放视频次数统计
     *
     * @param context Context
     */
    public static void onExperiencePlayVideoEvent(Context context) {
        Map<String, String> param = new HashMap<>();
        // Events with no entity argument carry only device_id, so nothing about the content on
        // screen is sent.
        param.put("device_id", SystemUtil.getDeviceId(context));
        Analytics.onEvent(context, "experience_play_video", param);
    }

    /**
     * 体验课收益页面签到人次统计
     *
     * @param context Context
     */
    public static void onExperienceSignEvent(Context context) {
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));
        Analytics.onEvent(context, "experience_sign", param);
    }

    /**
     * 体验课收益页面签到成功人次统计
     *
     * @param context Context
     */
    public static void onExperienceSignSuccessEvent(Context context) {
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));
        Analytics.onEvent(context, "experience_sign_success", param);
    }

    /**
     * 简易舞的点击次数记录统计
     *
     * @param context Context
     */
    public static void onSimpleDanceEvent(Context context) {
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));
        Analytics.onEvent(context, "tab_click_simple_dance", param);
    }

    /**
     * 简易舞的排行榜更改筛选次数记录统计
     *
     * @param context Context
     * @param name String
     */
    public static void onSimpleDanceTopListEvent(Context context, String name) {
        Map<String, String> param = new HashMap<>();
        // The filter name is stored as given, null included; no emptiness check is made here.
        param.put("name", name);
        param.put("device_id", SystemUtil.getDeviceId(context));
        Analytics.onEvent(context, "simple_dance_top_list_type", param);
    }

    /**
     * 简易舞的列表统计
     *
     * @param context Context
     * @param data BasicEntity
     */
    public static void onSimpleDanceListItemEvent(Context context, BasicEntity data) {
        Map<String, String> param = new HashMap<>();
        if (data != null) {
            // Here the name is put directly, while onSimpleDanceShareEvent replaces a null or
            // empty name with "", so the two events can report different names for the same
            // entity.
            param.put("name", data.getName());
            // Uses the key base_category_id rather than the category_id sent by the VideoEntity
            // events.
            param.put("base_category_id", String.valueOf(data.getBase_category_id()));
        }
        param.put("device_id", SystemUtil.getDeviceId(context));
        Analytics.onEvent(context, "simple_dance_list_item", param);
    }

    /**
     * Tab分享点击统计
     *
     * @param context Context
     * @param data VideoEntity
     */
    public static void onMainTabShareEvent(Context context, VideoEntity data) {
        Map<String, String> param = new HashMap<>();
        if (data != null) {
            param.put("name", !TextUtils.isEmpty(data.getName()) ? data.getName() : "");
            param.put("category_id", String.valueOf(data.getCategory_id()));
        }
        param.put("device_id", SystemUtil.getDeviceId(context));
        Analytics.onEvent(context, "main_tab_share_click", param);
    }

    /**
     * 简易舞分享点击统计
     *
     * @param context Context
     * @param data BasicEntity
     */
    public static void onSimpleDanceShareEvent(Context context, BasicEntity data) {
        Map<String, String> param = new HashMap<>();
        if (data != null) {
            param.put("name", !TextUtils.isEmpty(data.getName()) ? data.getName() : "");
            param.put("base_category_id", String.valueOf(data.getBase_category_id()));
        }
        param.put("device_id", SystemUtil.getDeviceId(context));
        Analytics.onEvent(context, "simple_dance_share_click", param);
    }

    /**
     * 我的收藏的点击次数统计
     *
     * @param context Context
     */
    public static void onCollectionEvent(Context context) {
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));
        Analytics.onEvent(context, "collection_click", param);
    }

    /**
     * 我的收藏的item点击次数统计
     *
     * @param context Context
     * @param data CollectionEntity
     */
    public static void onCollectionItemEvent(Context context, CollectionEntity data) {
        Map<String, String> param = new HashMap<>();
        if (data != null) {
            // The collection's course name is sent under the generic key "name", with "" for null
            // or empty, alongside course_id.
            param.put("name", !TextUtils.isEmpty(data.getCourse_name()) ? data.getCourse_name() : "");
            param.put("course_id", String.valueOf(data.getCourse_id()));
        }
        param.put("device_id", SystemUtil.getDeviceId(context));
        Analytics.onEvent(context, "collection_click_list_item", param);
    }

    /**
     * 点击课程分类的点击次数记录统计
     *
     * @param context Context
     * @param name String
     */
    public static void onHomecategoryEvent(Context context, String name) {
        Map<String, String> param = new HashMap<>();
        param.put("name", name);
        param.put("device_id", SystemUtil.getDeviceId(context));
        Analytics.onEvent(context, "home_category", param);
    }

    /**
     * 购买的次数记录统计
     *
     * @param context Context
     */
    public static void onBoughtEvent(Context context) {
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));
        Analytics.onEvent(context, "bought", param);
    }

    /**
     * 进入课程详情页的次数记录统计
     *
     * @param context Context
     * @param name String
     */
    public static void onBuycourseInfoEvent(Context context, String name) {
        Map<String, String> param = new HashMap<>();
        param.put("name", name);
        param.put("device_id", SystemUtil.getDeviceId(context));
        Analytics.onEvent(context, "buy_courseInfo", param);
    }

    /**
     * 课程详情页点击购买报告的次数记录统计
     *
     * @param context Context
     */
    public static void onCourseinfoReportEvent(Context context) {
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));
        Analytics.onEvent(context, "buy_courseinfo_report", param);
    }

    /**
     * 课程详情页点击本师授课内容的次数记录统计
     *
     * @param context Context
     */
    public static void onCourseinfoDescEvent(Context context) {
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));
        Analytics.onEvent(context, "buy_courseinfo_desc", param);
    }

    /**
     * 课程详情页点击课程大纲的次数记录统计
     *
     * @param context Context
     */
    public static void onCourseinfoOutlineEvent(Context context) {
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));
        // The report, desc and outline taps on the course-detail page build the same device-only
        // map and differ only in event name.
        Analytics.onEvent(context, "buy_courseinfo_outline", param);
    }


    /**
     * Sends open_appointment_tab with only device_id.
     */
    public static void onOpenCourseTabEvent(Context context) {
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));
        Analytics.onEvent(context, "open_appointment_tab", param);
    }

    public static void onOpenCourseAppoint(Context context, UserEntity entity) {
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));
        // uid is added only for a non-null entity; with null the event still goes out carrying
        // just device_id.
        if(entity != null) {
            // getUid's result is stored as returned, with no emptiness check.
            param.put("uid", entity.getUid());
        }
        Analytics.onEvent(context, "open_appointment", param);
    }

    public static void onOpenCourseEnter(Context context, UserEntity entity) {
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));
        if(entity != null) {
            param.put("uid", entity.getUid());
        }
        // Same parameter set as onOpenCourseAppoint, sent as open_enter.
        Analytics.onEvent(context, "open_enter", param);
    }

    /**
     * 进入内部分发列表分布的统计
     * @param context
     * @param entity
     * @param class_id
     */
    public static void onOpenCInviteDetail(Context context, UserEntity entity, int class_id){
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));
        if(entity != null) {
            param.put("uid", entity.getUid());
        }
        // class_id is sent regardless of entity; as an int it becomes plain decimal text, so 0 is
        // sent as "0".
        param.put("class_id", String.valueOf(class_id));
        Analytics.onEvent(context, "open_invite_detail", param);
    }

    /**
     * 进入内部列表分布的统计
     * @param context
     * @param entity
     * @param class_id
     */
    public static void onOpenCInviteList(Context context, UserEntity entity, int class_id){
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));
        if(entity != null) {
            param.put("uid", entity.getUid());
        }
        param.put("class_id", String.valueOf(class_id));
        // Same keys as onOpenCInviteDetail, under the event name open_invite.
        Analytics.onEvent(context, "open_invite", param);
    }

    /**
     * Builds the same device_id, uid and class_id map as onOpenCInviteList but reports it as
     * open_invite_room.
     */
    public static void onOpenCInviteRoom(Context context, UserEntity entity, int class_id){
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));
        if(entity != null) {
            param.put("uid", entity.getUid());
        }
        param.put("class_id", String.valueOf(class_id));
        Analytics.onEvent(context, "open_invite_room", param);
    }
    public static void onOpenWacthBackVideoEnter(Context context, UserEntity entity, OpenDetailEntity data){
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));
        if(entity != null) {
            param.put("uid", entity.getUid());
        }
        // Either argument may be null; each adds only its own key, so with both null only
        // device_id is sent.
        if(data != null) {
            // The course name goes under the key coursename, without the underscore used by
            // course_name in the course events, so the two are separate keys in the reported data.
            param.put("coursename", data.getCourse_name());
        }
        Analytics.onEvent(context, "open_room_watch_back_video", param);
    }
    /**
     * 签到相关统计
     *
     * @param context Context
     */
    public static void onSignIn(Context context) {
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));
        // onSignIn and onSignBtn share the same device-only map and differ only in event name.
        Analytics.onEvent(context, "qd_plus_count", param);
    }

    /**
     * 签到相关统计
     *
     * @param context Context
     */
    public static void onSignBtn(Context context) {
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));
        Analytics.onEvent(context, "qd_count", param);
    }

    /**
     * 金币换商品相关统计
     *
     * @param context Context
     */
    public static void onShopInByHome(Context context) {
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));
        // The five shop-related methods build the same device-only map and differ only in the
        // event-name string.
        Analytics.onEvent(context, "jbsc_plus_count", param);
    }

    /**
     * 金币换商品相关统计
     *
     * @param context Context
     */
    public static void onShopInByMe(Context context) {
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));
        Analytics.onEvent(context, "jbsc_my_count", param);
    }

    /**
     * 金币换商品相关统计
     *
     * @param context Context
     */
    public static void onShopBean10(Context context) {
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));
        Analytics.onEvent(context, "ten_dd_jbsc", param);
    }

    /**
     * 金币换商品相关统计
     *
     * @param context Context
     */
    public static void onShopBean100(Context context) {
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));
        Analytics.onEvent(context, "hdd_dd_jbsc", param);
    }

    /**
     * 金币换商品相关统计
     *
     * @param context Context
     */
    public static void onShopIndex(Context context) {
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));
        Analytics.onEvent(context, "hf_dd_jbsc", param);
    }

    /**
     * 邀请好友相关统计
     *
     * @param context Context
     */
    public static void onHomeInvite(Context context) {
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));
        Analytics.onEvent(context, "yq_index_count", param);
    }

    /**
     * 分享相关统计
     *
     * @param context Context
     */
    public static void onHomeShare(Context context) {
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));
        Analytics.onEvent(context, "fx_index_count", param);
    }

    public static void onRoomLinePeopleum(Context context, UserEntity entity, String people_min_max_num){
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));
        if(entity != null) {
            param.put("uid", entity.getUid());
        }
        // The people-count range arrives already formatted as a string and is stored unchanged,
        // null included; nothing parses or checks it here.
        param.put("people_min_max_num", people_min_max_num);
        Analytics.onEvent(context, "open_room_line_people_num", param);
    }

    public static void onRoomStay_Time(Context context, UserEntity entity, String room_stay_time){
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));
        if(entity != null) {
            param.put("uid", entity.getUid());
        }
        // room_stay_time is likewise passed through as the caller's string, so its unit and format
        // are set by the caller.
        param.put("room_stay_time", room_stay_time);
        Analytics.onEvent(context, "open_room_stay_time", param);
    }

    /**
     * 课程详情页面的免费课程点击统计
     * @param context
     */
    public static void onFREECOURSE(Context context){
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));
        Analytics.onEvent(context, "course_detail_free_course", param);
    }

    /**
     * 课程详情页面的到小趣说点击统计
     * @param context
     */
    public static void onTOXIAOQUSHUO(Context context){
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));
        Analytics.onEvent(context, "course_detail_to_xiao_qu_shuo", param);
    }

    /**
     * 分享进入Find的统计
     * @param context
     */
    public static void onFindUgcCount(Context context){
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));
        // Each of the ugc_* counters sends a device-only map under its own event name.
        Analytics.onEvent(context, "ugc_count", param);
    }

    /**
     * 首页最新热门推广
     * @param context
     */
    public static void onUgcInfoCount(Context context){
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));
        Analytics.onEvent(context, "ugc_info_count", param);
    }

    /**
     * 首页最新浏览
     * @param context
     */
    public static void onUgcNewCount(Context context){
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));
        Analytics.onEvent(context, "ugc_new_count", param);
    }

    /**
     * 首页最热浏览
     * @param context
     */
    public static void onUgcHotCount(Context context){
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));
        Analytics.onEvent(context, "ugc_hot_count", param);
    }

    /**
     * 计划Tab统计
     * @param context
     */
    public static void onTrainingPlan(Context context){
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));
        Analytics.onEvent(context, "training_plan_tab", param);
    }

    /**
     * 上傳進度打開相機統計
     * @param context
     */
    public static void onOpenCamera(Context context){
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));
        // The camera, album and image-check events share the course_detail_ prefix; only the check
        // event carries extra data.
        Analytics.onEvent(context, "course_detail_open_camera", param);
    }

    /**
     * 上傳進度打開相冊統計
     * @param context
     */
    public static void onSelectImage(Context context){
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));
        Analytics.onEvent(context, "course_detail_select_image", param);
    }

    /**
     * 上傳進度二次檢查
     * @param context
     */
    public static void onCheckImage(Context context, String imageUrl){
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));
        // The imageUrl key is left out entirely for a null or empty URL rather than being stored
        // as empty text.
        if(!TextUtils.isEmpty(imageUrl)){
            param.put("imageUrl", imageUrl);
        }
        Analytics.onEvent(context, "course_detail_check_image", param);
    }

    /**
     * 馬上去領取資訊
     * @param context
     */
    public static void onFreeGivenCoins(Context context){
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));

        // Reads the current user from GlobalSetting instead of taking a UserEntity argument; a
        // null result leaves uid out and the event is still sent.
        UserEntity info = GlobalSetting.getUserInfo();
        if(info != null){
            param.put("uid", info.getUid());
        }
        Analytics.onEvent(context, "free_given_coins", param);
    }

    /**
     * Team邀請統計
     * @param context
     * @param course_id
     * @param type
     */
    public static void onInviteTeam(Context context, int course_id, String type){
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));

        UserEntity info = GlobalSetting.getUserInfo();
        if(info != null){
            param.put("uid", info.getUid());
        }
        // type is stored as given, null included, and course_id is always sent as decimal text.
        param.put("type", type);
        param.put("course_id", String.valueOf(course_id));
        Analytics.onEvent(context, "course_invite_team", param);
    }

    /**
     * Same device_id and optional uid as the other GlobalSetting-based events, plus the caller's
     * type string, sent as custom_plan.
     */
    public static void customPlan(Context context, String type){
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));

        UserEntity info = GlobalSetting.getUserInfo();
        if(info != null){
            param.put("uid", info.getUid());
        }
        param.put("type", type);
        Analytics.onEvent(context, "custom_plan", param);
    }

    /**
     * 私教课预约的区域
     * @param context
     */
    public static void onCustomPlanAppoint(Context context){
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));

        UserEntity info = GlobalSetting.getUserInfo();
        if(info != null){
            param.put("uid", info.getUid());
        }
        Analytics.onEvent(context, "custom_plan_appointment", param);
    }

    /**
     * Takes the device_id and optional uid map from getAnalyticsCommonParam instead of building it
     * inline.
     */
    public static void onFoodSearch(Context context){
        Analytics.onEvent(context, "food_search", getAnalyticsCommonParam(context));
    }

    /**
     * Builds the shared base map: device_id always, uid only when GlobalSetting has user info. A
     * new HashMap is returned on each call, so a caller may add keys without affecting other
     * events.
     */
    private static Map<String, String> getAnalyticsCommonParam(Context context){
        Map<String, String> param = new HashMap<>();
        param.put("device_id", SystemUtil.getDeviceId(context));

        UserEntity info = GlobalSetting.getUserInfo();
        if(info != null){
            param.put("uid", info.getUid());
        }
        return param;
    }

}
