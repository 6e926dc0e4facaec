/*
 * Collects a weight and an etYaowei value, then shows a web report built from them and lets the
 * user share that report to WeChat. init pre-fills both fields from the summary kept in
 * GlobalSetting and prepares the WebView and the loading dialog. Submitting stores the values
 * locally and hands them to the presenter. The presenter's success callback, submitSummarySucc,
 * hides the input scroll view, shows the WebView and loads the presenter's report URL, keeping the
 * loading dialog up until onPageFinished dismisses it. Sharing asks the presenter for a separate
 * URL variant and passes it to WxUtils from either dialog button.
 */
package com.brilafen.student.profile.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.mvp.LogConfig;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.R;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.SummaryEntity;
import com.brilafen.student.profile.presenter.AnnualReportPresenter;
import com.brilafen.student.profile.presenter.contact.AnnualReportContact;
import com.brilafen.student.view.dialog.CommonShareDialog;
import com.brilafen.student.view.dialog.DialogBtnClickListener;
import com.brilafen.student.view.dialog.LoadingDialog;
import com.brilafen.student.wxapi.WxUtils;

public class AnnualReportActivity extends RxBaseActivity<AnnualReportPresenter> implements AnnualReportContact.IView {
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.btn_share)
    TextView btnShare;
    @BindView(R.id.wv_annual_report)
    WebView wvAnnualReport;
    @BindView(R.id.ll_input_given)
    LinearLayout llInputGiven;
    @BindView(R.id.et_yaowei)
    AppCompatEditText etYaowei;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.nsv_input)
    NestedScrollView nsvInput;
    @BindView(R.id.et_weight)
    AppCompatEditText etWeight;

    private String mLoadURL;
    private LoadingDialog mLoadingDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_annual_report;
    }

    @Override
    protected void init() {
        // The stored summary can be null, in which case both fields keep the layout's initial
        // content.
        SummaryEntity summaryEntity = GlobalSetting.getSummary();
        if (summaryEntity != null) {
            etWeight.setText(summaryEntity.getWeight());
            etYaowei.setText(summaryEntity.getWaistline());
        }

        initWebView();

        // The dialog is shown only by openAnnualReport and is dismissed by the WebViewClient's
        // onPageFinished.
        mLoadingDialog = new LoadingDialog(this);
    }


    private void initWebView() {
        wvAnnualReport.getSettings().setDomStorageEnabled(true);
        // The settings calls are wrapped so that a failure in any of them is only logged; the
        // WebViewClient below is installed either way.
        try {
            wvAnnualReport.getSettings().setJavaScriptEnabled(true);
            wvAnnualReport.getSettings().setBlockNetworkImage(false);
            wvAnnualReport.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            // setMixedContentMode exists only from API 21 (Lollipop), hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                wvAnnualReport.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
        } catch (Exception e) {
            LogConfig.d("", "VehicleDetailActivity setJavaScriptEnabled is crash");
        }

        wvAnnualReport.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //当点击电话连接时的处理
                if (url.startsWith("tel:")) {
                    // tel: links go to the system through ACTION_VIEW, so the dialer opens instead
                    // of the WebView trying to load them.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else {
                    // Every other link is loaded inside the same WebView, and its URL is recorded
                    // in mLoadURL.
                    mLoadURL = url;
                    view.loadUrl(url);
                }
                // Returning true tells the WebView that the app has handled the URL itself, so the
                // WebView does not load it a second time.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Runs for every finished page, including followed links; isShowing keeps it from
                // dismissing a dialog that is not currently shown.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // An SSL certificate error cancels that load instead of proceeding, so the page
                // stays unloaded.
                handler.cancel();
            }
        });
    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void submitSummarySucc(RespMsgEntity summaryEntity) {
        // The response entity is not read; any success opens the report.
        openAnnualReport();
    }

    @Override
    public void showError(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
    }

    @OnClick({R.id.ibtn_back, R.id.btn_share, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.btn_share:
                showShare();
                break;
            case R.id.btn_submit:
                // empty inputs are submitted as "0"
                String weightText, yaoweiText;
                // For example, a blank weight and a waist field holding "72" are saved and
                // submitted as ("0", "72").
                if (TextUtils.isEmpty(etWeight.getText().toString())) {
                    weightText = "0";
                } else {
                    weightText = etWeight.getText().toString();
                }

                if (TextUtils.isEmpty(etYaowei.getText().toString())) {
                    yaoweiText = "0";
                } else {
                    yaoweiText = etYaowei.getText().toString();
                }
                // The values are stored before the request is made, so they are pre-filled next
                // time even if the submission fails.
                GlobalSetting.saveSummary(new SummaryEntity(weightText, yaoweiText));
                mPresenter.submitSummary(weightText, yaoweiText);
                break;
        }
    }

    private void openAnnualReport() {
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        }

        wvAnnualReport.setVisibility(View.VISIBLE);
        nsvInput.setVisibility(View.GONE);
        // getReportUrl(false) is the URL shown in the app; showShare asks for getReportUrl(true)
        // instead.
        wvAnnualReport.loadUrl(mPresenter.getReportUrl(false));
    }

    private void showShare() {
        // The URL is fetched once and captured by both dialog callbacks. The two callbacks differ
        // only in the last argument to shareUrlToWx: 1 from onPositive and 0 from onNavigate.
        final String url = mPresenter.getReportUrl(true);
        CommonShareDialog mShareDialog = new CommonShareDialog(this, new DialogBtnClickListener() {
            @Override
            public void onPositive(View view) {
                WxUtils.getInstance().shareUrlToWx(url,
                        "我的2019健身故事",
                        "看！人鱼形体为我定制了专属健身故事！2019再见，2020加油~",
                        "http://images.example/share_20191218.png",
                        1);
            }

            @Override
            public void onNavigate(View view) {
                WxUtils.getInstance().shareUrlToWx(url,
                        "我的2019健身故事",
                        "看！人鱼形体为我定制了专属健身故事！2019再见，2020加油~",
                        "http://images.example/share_20191218.png",
                        0);
            }
        });
        mShareDialog.show();
    }
}
