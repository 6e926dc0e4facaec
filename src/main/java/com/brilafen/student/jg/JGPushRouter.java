/*
 * Turns the JSON extras of a tapped push notification into an activity launch. It parses an outer
 * message and, if that is a course push, parses its nested data string and opens the normal-course
 * or basic-course detail screen. The course id goes into the request_params extra, wrapped in the
 * entity type that screen reads. A message that fails to parse or has another type opens the main
 * screen instead.
 */
package com.brilafen.student.jg;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.brilafen.mvp.utils.json.JsonParseUtil;
import com.brilafen.student.basic.entity.BasicEntity;
import com.brilafen.student.basic.ui.DetailActivity;
import com.brilafen.student.collection.entity.CollectionEntity;
import com.brilafen.student.collection.ui.CollectionDetailActivity;
import com.brilafen.student.main.ui.MainActivity;
import com.brilafen.student.receiver.entity.CourseDataEntity;
import com.brilafen.student.receiver.entity.PushCourseEntity;

/**
 * 用于对极光推送过来的消息 根据路由规则进行分发
 * 本次分发规则：
 * 1.接收正常课程推送信息，进入正常课程详情页面
 * 2.接收基本功课程推送信息，进入基本功课程详情页面
 * 3.不符合规则的消息，进入首页
 */
public class JGPushRouter {
    private static final String TAG = "JIGUANG_PUSH";

    /**
     * Outer message type that marks a course push; any other type takes the main-screen branch.
     */
    private static final int COURSE_PUSH = 1;
    /**
     * 正常课程
     */
    private static final int COURSE_TYPE_NORMAL = 1;
    /**
     * 基本功课程
     */
    private static final int COURSE_TYPE_BASIC = 2;

    /**
     * 根据路由规则分发
     *
     * @param context
     * @param msgJson 极光通知点击事件里面的额外数据
     */
    public static void router(Context context, String msgJson){
        // A null entity, from extras that fail to parse, falls through to the main-screen branch
        // just like a wrong type.
        PushCourseEntity entity = JsonParseUtil.fromJsonObject(msgJson, PushCourseEntity.class);
        if (entity != null && entity.getType() == COURSE_PUSH){ // 符合规则的极光推送消息
            // The outer message's data is itself a JSON string, so it is parsed a second time into
            // the course details.
            CourseDataEntity dataEntity = JsonParseUtil.fromJsonObject(entity.getData(), CourseDataEntity.class);
            if (dataEntity != null){
                switch (dataEntity.getCourse_type()){
                    case COURSE_TYPE_NORMAL: // 正常课程推送
                        Intent intent = new Intent(context, CollectionDetailActivity.class);
                        // Both course screens read the same extra key, each expecting the course
                        // id wrapped in its own entity type.
                        intent.putExtra("request_params", new CollectionEntity(dataEntity.getCourse_id()));
                        // Starting an activity from a non-activity context, such as the
                        // receiver's, requires launching it in a new task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Log.i(TAG, "正常单页");
                        context.startActivity(intent);
                        break;
                    case COURSE_TYPE_BASIC:// 基本功课程推送
                        Intent i = new Intent(context, DetailActivity.class);
                        i.putExtra("request_params", new BasicEntity(dataEntity.getCourse_id()));
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Log.i(TAG, "msg:+ 基本功单页");
                        context.startActivity(i);
                        break;

                    default:

                        break;

                }
            }
        }else{
            Log.i(TAG, "extra data not match the rule");

            Intent intent = new Intent(context, MainActivity.class);
            // setFlags replaces any flags, leaving only the new-task flag needed to start from a
            // non-activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


}
