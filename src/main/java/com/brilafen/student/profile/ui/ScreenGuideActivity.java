/*
 * init picks the request from the launch intent's guide-type extra and sets the matching title.
 * The presenter answers through showGuide, showStudyReport or showError, and both success paths go
 * into load. The WebView is configured in init before the request is sent, so it is ready when
 * loadUrl runs.
 */
package com.brilafen.student.profile.ui;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.profile.entity.GuideEntity;
import com.brilafen.student.profile.presenter.GuidePresenter;
import com.brilafen.student.profile.presenter.contact.GuideContact;
import com.brilafen.student.util.eventbus.FDEventBus;

/**
 * 投屏指引或学习报告页：由 fd_main_to_guide_type 决定请求哪一个，再在 WebView 中打开返回的地址。
 */
public class ScreenGuideActivity extends RxBaseActivity<GuidePresenter> implements GuideContact.IView {
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv_guide)
    WebView wvGuide;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_screen_guide;
    }

    @Override
    protected void init() {
        // Setting a plain WebViewClient keeps pages opened from links inside this WebView instead
        // of handing them to another app.
        wvGuide.getSettings().setJavaScriptEnabled(true);
        wvGuide.setWebViewClient(new WebViewClient());
        // The constant is the receiver of equals, so a missing extra is not a problem; only the
        // study-report value selects the report, and a null or any other value falls back to the
        // screen guide.
        if (FDEventBus.ACTION_GUIDE_VALUE_STUDY_REPORT.equals(getIntent().getStringExtra(FDEventBus.ACTION_GUIDE_TYPE))) {
            tvTitle.setText(R.string.study_report);
            mPresenter.getStudyReport();
        } else {
            tvTitle.setText(R.string.screen_guide_title);
            mPresenter.getGuidList();
        }
    }

    @Override
    public void showGuide(GuideEntity data) {
        load(data);
    }

    @Override
    public void showStudyReport(GuideEntity data) {
        load(data);
    }

    private void load(GuideEntity data) {
        // A null answer or an empty url is ignored, which leaves the page blank and shows no
        // message.
        if (data != null && !TextUtils.isEmpty(data.getUrl())) {
            wvGuide.loadUrl(data.getUrl());
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
    }

    @OnClick(R.id.ibtn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }
}
