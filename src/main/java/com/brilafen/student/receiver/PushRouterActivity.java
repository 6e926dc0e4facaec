/*
 * Routes a tapped push notification to the matching course screen. init reads the custom_content
 * query parameter of the launch URI and parses it as a PushCourseEntity. When that entity's type
 * is a course push, init parses its data again as a CourseDataEntity and picks a detail screen by
 * course_type. Detail screens are started for result with PUSH_COURSE_REQUEST, so onActivityResult
 * opens MainActivity when the user comes back from them. A payload that does not parse, has
 * another push type, or has an unknown course type opens MainActivity directly.
 */
package com.brilafen.student.receiver;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.brilafen.mvp.base.BaseActivity;
import com.brilafen.mvp.utils.json.JsonParseUtil;
import com.brilafen.student.R;
import com.brilafen.student.basic.entity.BasicEntity;
import com.brilafen.student.basic.ui.DetailActivity;
import com.brilafen.student.collection.entity.CollectionEntity;
import com.brilafen.student.collection.ui.CollectionDetailActivity;
import com.brilafen.student.main.ui.MainActivity;
import com.brilafen.student.receiver.entity.CourseDataEntity;
import com.brilafen.student.receiver.entity.PushCourseEntity;

public class PushRouterActivity extends BaseActivity {

    /**
     * Request code for the detail screens started in init, so that their return can be recognised
     * in onActivityResult.
     */
    private static final int PUSH_COURSE_REQUEST = 1110;
    private static final int COURSE_PUSH = 1; //1为课程推送

    private static final int COURSE_TYPE_NORMAL = 1;  //1为精品课
    private static final int COURSE_TYPE_BASIC = 2;  //2为基本功

    @Override
    protected void init() {
        // Without a data URI there is no payload to read, so init returns without starting any
        // screen.
        Uri queryUri = getIntent().getData();
        if (queryUri == null)
            return;
        String data = queryUri.getQueryParameter("custom_content");
        PushCourseEntity pushCourseEntity = JsonParseUtil.fromJsonObject(data, PushCourseEntity.class);
        Log.i("信鸽","msg:"+data);
        // A payload that does not parse (null) and any push type other than 1 both fall to the
        // else branch, which goes to MainActivity.
        if (pushCourseEntity != null && pushCourseEntity.getType() == COURSE_PUSH ) {
            // The push payload nests a second JSON value in its data field, and that value is
            // parsed here into the course id and type.
            CourseDataEntity dataEntity = JsonParseUtil.fromJsonObject(pushCourseEntity.getData(), CourseDataEntity.class);
            if (dataEntity != null) {
                switch (dataEntity.getCourse_type()) {
                    case COURSE_TYPE_NORMAL:  //正常精品单
                        Intent intent1 = new Intent(this, CollectionDetailActivity.class);
                        // Both detail screens receive the course id under the same request_params
                        // key, each wrapped in the entity type that its screen expects.
                        intent1.putExtra("request_params", new CollectionEntity(dataEntity.getCourse_id()));
                        Log.i("信鸽","正常单页");
                        startActivityForResult(intent1, PUSH_COURSE_REQUEST);
                        break;
                    case COURSE_TYPE_BASIC:   //基本功单页
                        Intent intent2 = new Intent(this, DetailActivity.class);
                        intent2.putExtra("request_params", new BasicEntity(dataEntity.getCourse_id()));
                        Log.i("信鸽","msg:+ 基本功单页");
                        startActivityForResult(intent2, PUSH_COURSE_REQUEST);
                        break;
                    // Any course_type other than 1 or 2 is opened as the main screen, not started
                    // for result.
                    default:
                        startActivity(new Intent(this, MainActivity.class));
                        break;

                }

            }
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }


    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_push_router;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }


    /**
     * Only screens launched for result from init arrive here with this request code, so the check
     * keeps other results from triggering navigation.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //无论接收什么，都跳转到mainactivity
        if (requestCode == PUSH_COURSE_REQUEST) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }
}
