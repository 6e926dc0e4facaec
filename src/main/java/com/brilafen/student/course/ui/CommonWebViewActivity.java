/*
 * Shows a web page whose address and optional title come from intent extras. init sets the title
 * and calls initWebView, which enables JavaScript and DOM storage and installs a client that keeps
 * navigation inside the WebView and hands tel: links to the system. initWebView then loads the
 * address. The back button walks the WebView history before closing the screen.
 */
package com.brilafen.student.course.ui;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.mvp.LogConfig;
import com.brilafen.mvp.base.BaseActivity;
import com.brilafen.student.R;

public class CommonWebViewActivity extends BaseActivity {
    public static final String REQUEST_LOADURL = "request_loadurl";
    public static final String REQUEST_MTITLE = "request_mtitle";
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv_guide)
    WebView wvGuide;
    /**
     * Updated on each in-view navigation, so it tracks the latest address the client was asked to
     * load.
     */
    private String mLoadURL;
    private String mTitle;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_common_webview;
    }

    @Override
    protected void init() {
        mLoadURL = getIntent().getStringExtra(REQUEST_LOADURL);
        mTitle = getIntent().getStringExtra(REQUEST_MTITLE);
        // A null or empty title keeps the layout's default text.
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }
        initWebView();
    }

    private void initWebView() {
        wvGuide.getSettings().setDomStorageEnabled(true);
        // Settings failures are logged and swallowed, so the page still loads.
        try {
            wvGuide.getSettings().setJavaScriptEnabled(true);
            wvGuide.getSettings().setBlockNetworkImage(false);
            // setMixedContentMode exists from API 21 on, hence the version check.
            if (Build.VERSION.SDK_INT >= 21) {
                WebSettings webSettings = wvGuide.getSettings();
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
        }catch (Exception e){
            LogConfig.d("", "VehicleDetailActivity setJavaScriptEnabled is crash");
        }

        wvGuide.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // tel: links open through an ACTION_VIEW intent instead of loading in the page,
                // and everything else loads in this WebView; returning true tells the WebView the
                // URL was handled here.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    startActivity(intent);
                } else {
                    mLoadURL = url;
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load on any certificate error.
                handler.cancel();
            }
        });
        wvGuide.loadUrl(mLoadURL);
    }

    @OnClick(R.id.ibtn_back)
    public void onViewClicked() {
        // Example: start on page A and follow links to B and C; two taps go back to B and then A,
        // and the third tap closes the activity.
        if (wvGuide != null) {
            if (wvGuide.canGoBack()) {
                wvGuide.goBack();
            } else {
                finish();
            }
        }else {
            finish();
        }
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }
}
