/*
 * Shows the purchase agreement. On init it sets the title and asks the presenter for the
 * agreement, which comes back as HTML text through showAgreement and is rendered into a TextView.
 * Errors arrive through showError and appear as a long toast. The back button only closes the
 * screen.
 */
package com.brilafen.student.transaction.ui;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.student.R;
import com.brilafen.student.transaction.presenter.AgreementPresenter;
import com.brilafen.student.transaction.presenter.contact.AgreementContact;

/**
 * 支付协议
 */

public class AgreementActivity extends RxBaseActivity<AgreementPresenter> implements AgreementContact.IView {
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void init() {
        tvTitle.setText("购买协议");
        // The agreement is fetched once per init, and the text view stays empty until
        // showAgreement or showError is called.
        mPresenter.getAgreement();
    }

    @OnClick(R.id.ibtn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showAgreement(String agreement) {
        if (Build.VERSION.SDK_INT > 23) { // 如果 API level 是大于 23（Android 6.0） 的话
            // Html.fromHtml(String, int) exists only from API 24, which is exactly what the check
            // admits. The CSS-colors flag makes CSS color values be used in place of the
            // platform's named colors.
            tvAgreement.setText(Html.fromHtml(agreement, Html.FROM_HTML_OPTION_USE_CSS_COLORS));
        } else {
            tvAgreement.setText(Html.fromHtml(agreement));
        }
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean immersiveDark() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }
}
