/*
 * Shows the grade rules: a RulesEntity passed in the launching intent under REQUEST_DATA supplies
 * HTML text for the content view and an image URL that Glide loads into the picture, and the back
 * button closes the screen.
 */
package com.brilafen.student.profile.ui;

import android.text.Html;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brilafen.mvp.base.BaseActivity;
import com.brilafen.student.R;
import com.brilafen.student.profile.entity.RulesEntity;

/**
 * 规则
 */

public class GradeRulesActivity extends BaseActivity {

    public static final String REQUEST_DATA = "request_data";
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_rules)
    ImageView ivRules;

    private RulesEntity data;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_grade_rules;
    }

    @Override
    protected void init() {
        tvTitle.setText("等级规则");
        // Without the extra, the method returns after setting the title, so the text and image
        // stay empty instead of causing a null dereference.
        data = getIntent().getParcelableExtra(REQUEST_DATA);
        if (data == null) {

            return;
        }
        // Html.fromHtml turns the rules markup into styled text, so tags show as formatting, not
        // as literal text.
        tvContent.setText(Html.fromHtml(data.getRules()));
        Glide.with(this).load(data.getImg()).into(ivRules);
    }


    @Override
    public boolean immersiveDark() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

   @OnClick(R.id.ibtn_back)
    public void onViewClicked() {
        finish();
    }
}
