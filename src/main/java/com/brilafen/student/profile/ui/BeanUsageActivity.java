/*
 * Shows rich-text usage rules for either beans or gold coins, plus a customer-service call button.
 * init picks the request and the title from an intent extra, and the presenter delivers the text
 * to showUsage, which renders it as HTML. The service button asks the presenter for a phone
 * number; callPhone passes that number to callCs, which places the call under the CALL_PHONE
 * permission.
 */
package com.brilafen.student.profile.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.student.R;
import com.brilafen.student.main.entity.CustomerPhoneEntity;
import com.brilafen.student.profile.entity.BeanUsageEntity;
import com.brilafen.student.profile.presenter.BeansUsagePresenter;
import com.brilafen.student.profile.presenter.contact.BeansUsageContact;
import com.brilafen.student.util.DialogUtil;
import com.ninetripods.aopermission.permissionlib.annotation.NeedPermission;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionDenied;
import com.ninetripods.aopermission.permissionlib.bean.DenyBean;

public class BeanUsageActivity extends RxBaseActivity<BeansUsagePresenter> implements BeansUsageContact.IView {
    /**
     * TYPE_USAGE is the intent extra key; TYPE_BEAN and TYPE_GOLD are its accepted values.
     */
    public static final String TYPE_BEAN = "type_bean";
    public static final String TYPE_GOLD = "type_gold";
    public static final String TYPE_USAGE = "type_usage";

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ibtn_customer_service)
    ImageButton ibtnCustomerService;
    @BindView(R.id.tv_html_text)
    TextView tvHtmlText;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bean_usage;
    }

    @Override
    protected void init() {
        // The extra must be present, because equals is called on it. A value other than the two
        // types makes no request and leaves the title unchanged.
        String type = getIntent().getStringExtra(TYPE_USAGE);
        if (type.equals(TYPE_BEAN)) {
            mPresenter.getBeanUsage();
            tvTitle.setText(R.string.bean_usage);
        } else if (type.equals(TYPE_GOLD)) {
            mPresenter.getGoldUsage();
            tvTitle.setText("金币说明");
        }
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean immersiveDark() {
        return true;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showUsage(BeanUsageEntity usageEntity) {
        // A null entity or empty text leaves the view's current text in place.
        if (usageEntity != null && !TextUtils.isEmpty(usageEntity.getUsages())) {
            tvHtmlText.setText(Html.fromHtml(usageEntity.getUsages()));
        }
    }

    @Override
    public void showError(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
    }

    @OnClick({R.id.ibtn_back, R.id.ibtn_customer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.ibtn_customer_service:
                mPresenter.getCustomerPhone();
                break;
        }
    }

    @Override
    public void callPhone(CustomerPhoneEntity customerPhone) {
        callCs(customerPhone.getPhone());
    }

    /**
     * The permission annotations request CALL_PHONE with request code 100 before this body runs; a
     * refusal goes to denyPermission, which shows the permission dialog.
     */
    @NeedPermission(requestCode = 100, value = Manifest.permission.CALL_PHONE)
    public void callCs(String phone) {
        Intent intent = new Intent();
        // ACTION_CALL places the call directly instead of opening the dialer, so the CALL_PHONE
        // permission is required.
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @PermissionDenied
    private void denyPermission(DenyBean denyBean) {
        DialogUtil.showPermissionDialog(this, denyBean);
    }
}
