/*
 * Shows a titled screen with course plan text passed in the intent under REQUEST_PARAMS, plus a
 * back button that finishes the activity.
 */
package com.brilafen.student.course.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.brilafen.mvp.base.BaseActivity;
import com.brilafen.student.R;

public class CoursePlanActivity extends BaseActivity {

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_course_plan)
    TextView tvCoursePlan;

    /**
     * Callers put the plan string under this key; a value of another type reads back as null from
     * getStringExtra.
     */
    public static final String REQUEST_PARAMS = "course_plan_text";

    @Override
    protected void init() {
        tvTitle.setText("教学内容");
        String coursePlanStr = getIntent().getStringExtra(REQUEST_PARAMS);
        // A missing or empty extra leaves the text view with whatever the layout declares.
        if(!TextUtils.isEmpty(coursePlanStr)){
            tvCoursePlan.setText(coursePlanStr);
        }
        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_course_plan;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }
}
