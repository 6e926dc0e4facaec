/*
 * Shows the outcome of a purchase from the status passed in the intent. A status of 0 or 1 shows a
 * waiting state, 3 shows a credited state, and any other value leaves the layout unchanged. Which
 * bottom buttons appear depends on the status and on whether the flow started from the profile
 * origin that BuyActivity passes along. Each button either returns to MainActivity while posting
 * an event action, or posts the close-pay-page action and finishes.
 */
package com.brilafen.student.transaction.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.student.R;
import com.brilafen.student.main.ui.MainActivity;
import com.brilafen.student.transaction.presenter.BuyStatusPresenter;
import com.brilafen.student.transaction.presenter.contact.BuyStatusContact;
import com.brilafen.student.util.eventbus.FDEventBus;

/**
 * 支付状态
 *
 */

public class BuyStatusActivity extends RxBaseActivity<BuyStatusPresenter> implements BuyStatusContact.IView {
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_pay_status)
    ImageView ivPayStatus;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.tv_package_course_times)
    TextView tvPackageCourseTimes;
    @BindView(R.id.rl_bottom_view)
    RelativeLayout rlBottomView;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.btn_pay_result)
    Button btnPayResult;
    @BindView(R.id.btn_to_home)
    Button btnToHome;
    @BindView(R.id.ll_double_btn)
    LinearLayout llDoubleBtn;
    public static final String PACKAGE_INFO = "fd_course_pay_package";
    /**
     * 0、1,等待中
     * 3,已到账
     */
    public static final String PAY_STATUS = "fd_cousre_pay_status";
    public static final String PAY_TYPE = "fd_cousre_pay_type";
    private int status ;
    private String actionFrom;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pay_status;
    }


    @OnClick({R.id.btn_confirm, R.id.ibtn_back, R.id.btn_pay_result,R.id.btn_to_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_to_home:
                startActivity(new Intent(this, MainActivity.class));
                // Starts MainActivity, posts an action on the bus, and then closes this screen.
                // The result button follows the same pattern with a different action.
                FDEventBus.postEvent("fd_action_to_home_select");
                finish();
                break;
            case R.id.btn_confirm:
                cancleBack();
                break;
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.btn_pay_result:
                startActivity(new Intent(this, MainActivity.class));
                FDEventBus.postEvent("fd_action_bead_page");
                finish();
                break;
            default:
                break;
        }
    }
    private void cancleBack(){
        // This is the action string that BuyActivity's onMessageEvent checks before finishing
        // itself. Confirming therefore closes both this screen and the purchase screen, as long as
        // the purchase screen is still registered.
        FDEventBus.postEvent("fd_action_close_pay_page");
        finish();
    }

    @Override
    protected void init() {
        // A missing extra gives -1, which matches no case and leaves the layout's default texts
        // and image in place.
        status = getIntent().getIntExtra(PAY_STATUS,-1);
        actionFrom = getIntent().getStringExtra(BuyActivity.ACTION_FROM);
        switch (status) {
            case 1:
            case 0:
                tvPackageCourseTimes.setText("系统繁忙，您可以稍后再【我的舞豆】中查看舞豆到账状态~");
                tvTitle.setText("等待中");
                tvPayStatus.setText("等待中…");
                ivPayStatus.setImageResource(R.mipmap.ic_pay_waiting);
                tvPayStatus.setTextColor(getResources().getColor(R.color.primaryBlack));
                break;
            case 3:
                //充值成功
                tvPackageCourseTimes.setText("舞豆已充入您的账户，请及时查看");
                tvTitle.setText("已到账");
                tvPayStatus.setText("已到账");
                ivPayStatus.setImageResource(R.mipmap.ic_order_success);
                tvPayStatus.setTextColor(getResources().getColor(R.color.color_ff2c6d));
                break;
            default:
                break;
        }
        // The bottom area shows only when the credit has arrived (status 3). For example, status 0
        // hides it whatever the origin.
        rlBottomView.setVisibility(status==3?View.VISIBLE:View.GONE);
        // From the profile origin, the two buttons (view result, back to home) are shown and the
        // single confirm button is hidden. From any other origin, including a null one, it is the
        // reverse.
        llDoubleBtn.setVisibility(BuyActivity.ACTION_FROM_VALUE.equals(actionFrom)?View.VISIBLE:View.GONE);
        btnConfirm.setVisibility(BuyActivity.ACTION_FROM_VALUE.equals(actionFrom)?View.GONE:View.VISIBLE);
        btnPayResult.setText("查看舞豆");
        btnToHome.setText("返回首页");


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
    public void onPaySuccess() {

    }

    @Override
    public void onPayFail() {

    }

    @Override
    public void onError(String msg) {

    }
}
