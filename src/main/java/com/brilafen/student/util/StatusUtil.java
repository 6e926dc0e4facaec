/*
 * Holds course timing thresholds, sex and transaction code constants, and static helpers that
 * judge course state from CourseEntity timestamps in seconds. Some checks use the entity's server
 * time and others use the device clock cut down to seconds, so results can differ when the two
 * clocks disagree. Transaction status codes map by index into a string array resource, and sex
 * codes map to avatar images.
 */
package com.brilafen.student.util;

import android.content.Context;

import com.brilafen.student.R;
import com.brilafen.student.course.entity.CourseEntity;

public class StatusUtil {
    //进入教室提前时间 单位:秒
    public static final int COURSE_MODIFY_SECTION = 1200;
    //开课前可修改预约的截止提前时间 单位:秒
    public static final int MODIFY_SECTION_AFTER_APPOINTMENT = 1800;

    public static final int SEX_UNKNOW = 0;
    public static final int SEX_BOY = 1;
    public static final int SEX_GIRL = 2;


    //交易1：支付
    public static final int TRANSACTION_TYPE_PAY = 1;
    //交易2：退款
    public static final int TRANSACTION_TYPE_REFUND = 2;

    //创建 1
    public static final int TRANSACTION_STATUS_CREATE = 1;
    //进行中 2
    public static final int TRANSACTION_STATUS_ONGOING = 2;
    //完成 3
    public static final int TRANSACTION_STATUS_FINISH = 3;
    //失败 4
    public static final int TRANSACTION_STATUS_FAIL = 4;

    /**
     * The comparison is strict, so this is still false when server time equals entry time.
     */
    public static boolean startCourse(CourseEntity entity) {
        return entity.getServer_time() > entity.getEntry_time();
    }

    //计算课程提前进入时间，小于等于0，则提前进入教室
    public static int getExtraSignalTime(CourseEntity entity) {
        //本机当前时间 单位:秒
        int now = (int) (System.currentTimeMillis() / 1000L);
        //课程计划时间 - 提前时间
        if (now < entity.getEntry_time() - COURSE_MODIFY_SECTION) {
            // Example: entry_time 10000 and now 8000 give 10000 - 1200 - 8000 = 800 seconds to
            // wait. From now 8800 on, the result is 0.
            return entity.getEntry_time() - COURSE_MODIFY_SECTION - now;
        } else {
            //可以进入教室
            return 0;
        }
    }

    //可否修改课程 课程时间 - 提前进入教室
    public static boolean canModify(CourseEntity entity) {
        int now = (int) (System.currentTimeMillis() / 1000L);
        // This is the same threshold as getExtraSignalTime, so it is true exactly when that method
        // returns a positive wait.
        return now < entity.getEntry_time() - COURSE_MODIFY_SECTION;
    }

    //预约后可否修改课程 开课时间 - 修改截止提前时间
    public static boolean canModifyAfterAppointment(CourseEntity entity) {
        int now = (int) (System.currentTimeMillis() / 1000L);
        // Unlike canModify, this uses start_time and a 1800-second margin, not entry_time and
        // 1200.
        return now < entity.getStart_time() - MODIFY_SECTION_AFTER_APPOINTMENT;
    }

    //获取倒计时时间
    public static int getCountPeriod(int target) {
        // The result turns negative once target has passed.
        return target - (int) (System.currentTimeMillis() / 1000L);
    }

    //获取课程进入教室提前时间 单位:分钟
    public static int getEnterMinutes(CourseEntity entity) {
        // Integer division truncates: a gap of 1500 or 1530 seconds both give 25.
        return ((entity.getStart_time() - entity.getEntry_time()) / 60);
    }

    //获取交易状态
    public static String getTranStutus(Context context, int status) {
        if (null == context) {
            return "";
        }
        //数组从0开始，减1
        status -= 1;
        try {
            String tranStatus[] = context.getResources().getStringArray(R.array.transaction_status);
            return tranStatus[status];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //判断今日课程
    public static boolean isTodayCourse(CourseEntity entity) {
        // There is no lower bound, so any start time before the returned stamp counts, including
        // past ones.
        return entity.getStart_time() < CalendarUtil.getNextTimeStamp(1);
    }

    //距开课不足2小时且未过发布结束时间
    public static boolean isReady(CourseEntity entity) {
        if (null == entity) {
            return false;
        }
        // 3600 * 2 = 7200 seconds; both conditions use server time, not the device clock.
        return entity.getStart_time() - entity.getServer_time() < 3600 * 2 &&
                entity.getServer_time() < entity.getPub_end_time();
    }

    //距开课不足30分钟
    public static boolean isReady30M(CourseEntity entity) {
        if (null == entity) {
            return false;
        }
        // A course that has already started gives a negative gap and also counts as ready.
        return entity.getStart_time() - entity.getServer_time() < 1800;
    }

    //已到可进入教室的时间
    public static boolean canEntry(CourseEntity entity) {
        // This is the same condition as startCourse, written with the operands swapped.
        return entity.getEntry_time() < entity.getServer_time();
    }

    //根据性别显示背景色为白色图像
    public static int getUserWhiteBGAvatar(int sex) {
        switch (sex) {
            case SEX_BOY:
                return R.mipmap.ic_avatar_white_bg_boy;
            case SEX_GIRL:
                return R.mipmap.ic_avatar_white_bg_girl;
            // SEX_UNKNOW and any other unlisted value fall back to the generic photo.
            default:
                return R.mipmap.ic_photo;
        }
    }
}
