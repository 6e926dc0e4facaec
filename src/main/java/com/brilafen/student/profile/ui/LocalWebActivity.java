/*
 * Shows a fixed article page in a WebView with JavaScript and DOM storage on. Links open in the
 * same view, except tel: links, which go to another app through an ACTION_VIEW intent. The back
 * button walks back through the WebView history and closes the screen once no history is left. As
 * the guide presenter's view, it shows presenter errors as toasts.
 */
package com.brilafen.student.profile.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.mvp.LogConfig;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.profile.entity.GuideEntity;
import com.brilafen.student.profile.presenter.GuidePresenter;
import com.brilafen.student.profile.presenter.contact.GuideContact;

public class LocalWebActivity extends RxBaseActivity<GuidePresenter> implements GuideContact.IView {
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv_guide)
    WebView wvGuide;
    //当前加载的url
    private String mLoadURL;



    @Override
    protected int getContentViewId() {
        return R.layout.activity_screen_guide;
    }

    @Override
    protected void init() {
        // The settings and the client are set before loadUrl, so the first page already loads with
        // them.
        initWebView();
        tvTitle.setText("了解趣练舞");

        wvGuide.loadUrl("https://mp.weixin.qq.com/s?__biz=Mzg4NzA2NjkzOQ==&mid=100000409&idx=1&sn=5ad864a45fd956860ef404e4b3ee6320&chksm=4f915acd78e6d3db48d6bcb7e0bb4cce757fabb380cfc70ad56fbe2095b69a6341608dacaab9#rd");
    }

    private void initWebView() {
        wvGuide.getSettings().setDomStorageEnabled(true);
        // If enabling these settings throws, the failure is only logged and the page still loads
        // with the settings already applied.
        try {
            wvGuide.getSettings().setJavaScriptEnabled(true);
            wvGuide.getSettings().setBlockNetworkImage(false);
            if (Build.VERSION.SDK_INT >= 21) {
                // MIXED_CONTENT_ALWAYS_ALLOW lets an HTTPS page load HTTP subresources; the
                // constant exists only from API 21, hence the version check.
                wvGuide.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
        } catch (Exception e) {
            LogConfig.d("", "VehicleDetailActivity setJavaScriptEnabled is crash");
        }

        wvGuide.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // WebView can't render tel: URLs, so they go to an external activity; any other
                // URL is recorded in mLoadURL and loaded in place.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else {
                    mLoadURL = url;
                    view.loadUrl(url);
                }
                // Returning true tells WebView the URL was handled here, so it does not also load
                // it itself.
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling aborts the load of any page whose certificate fails validation
                // instead of continuing past the error.
                sslErrorHandler.cancel();
            }
        });
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void showStudyReport(GuideEntity guideEntity) {

    }

    @Override
    public void showGuide(GuideEntity guideEntity) {

    }



    @OnClick(R.id.ibtn_back)
    public void onViewClicked() {
        // wvGuide is null once the binding has been unbound, and in that case the click just
        // closes the screen.
        if (wvGuide != null) {
            if (wvGuide.canGoBack()) {
                wvGuide.goBack();
            } else {
                finish();
            }
        } else {
            finish();
        }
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
    public boolean immersiveDark() {
        return true;
    }
}
