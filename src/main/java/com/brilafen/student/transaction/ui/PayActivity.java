/*
 * Lets the user pay for a course package with WeChat Pay or Alipay and then checks the order's
 * status. The package comes from the launching intent; the pay button goes through
 * requestPermission, which hands the call to PermissionAspect, and when the aspect proceeds the
 * closure runs doRequestPermission to ask the presenter for payment info of the chosen type. The
 * presenter's success callbacks record payment_id and start the WeChat or Alipay payment. An
 * Alipay result or a WeChat outcome arriving as an EventBus message leads to a status query, whose
 * answer either opens BuyStatusActivity or shows a toast.
 */
package com.brilafen.student.transaction.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.transaction.entity.PackageEntity;
import com.brilafen.student.transaction.entity.ParamsEntity;
import com.brilafen.student.transaction.entity.PayResult;
import com.brilafen.student.transaction.entity.PayResultEntity;
import com.brilafen.student.transaction.entity.PayStatusEntity;
import com.brilafen.student.transaction.entity.ZfbPayResultEntity;
import com.brilafen.student.transaction.presenter.PayPresenter;
import com.brilafen.student.transaction.presenter.contact.PayContact;
import com.brilafen.student.util.eventbus.CommunicateEntity;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.brilafen.student.wxapi.WxPayUtils;
import com.ninetripods.aopermission.permissionlib.annotation.NeedPermission;
import com.ninetripods.aopermission.permissionlib.aop.PermissionAspect;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends RxBaseActivity<PayPresenter> implements PayContact.IView {

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_goods_desc)
    TextView tvGoodsDesc;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_wx_pay)
    TextView tvWxPay;
    @BindView(R.id.iv_wx_selected)
    ImageView ivWxSelected;
    @BindView(R.id.tv_zfb_pay)
    TextView tvZfbPay;
    @BindView(R.id.iv_zfb_selected)
    ImageView ivZfbSelected;
    @BindView(R.id.btn_to_pay)
    Button btnToPay;
    @BindView(R.id.ll_wx_pay)
    LinearLayout llWxPay;
    @BindView(R.id.ll_zfb_pay)
    LinearLayout llZfbPay;

    /**
     * Intent extra key under which the caller must pass a Parcelable PackageEntity; without it the
     * page closes itself.
     */
    public static final String REQUEST_BUY_GOODS_INFO = "request_buy_goods_info";

    /**
     * These values are also sent to the presenter as the pay type when payment info is requested.
     */
    public static final int TYPE_WX_PAY = 1;
    public static final int TYPE_ZFB_PAY = 2;

    // requestPermission 的 AspectJ 切点信息及注解缓存
    private static Annotation requestPermissionAnnotation;
    /**
     * Filled once by the static initializer; every requestPermission call needs it to build its
     * join point.
     */
    private static JoinPoint.StaticPart requestPermissionStaticPart = null;

    private int payType = TYPE_WX_PAY;       // 类型，1：微信支付，2：支付宝支付
    private PackageEntity packageEntity;
    /**
     * Set from the pay-info response of either payment method and used by every later status
     * query.
     */
    private int payment_id;
    private String action_from;             // 购课页面到支付页面，再到状态页面。什么页面跳转过来的。

    static {
        // Runs once when the class loads, so the static part exists before any click reaches
        // requestPermission.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PayActivity.java", PayActivity.class);
        // Describes requestPermission as a method-execution join point that takes no parameters
        // and returns void.
        requestPermissionStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "requestPermission", "com.brilafen.student.transaction.ui.PayActivity", "",
                        "", "", "void"), 177);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommunicateEntity communicateEntity) {
        String action = communicateEntity.getAction();
        // Success, failure and cancel from WeChat are all handled alike by asking for the order
        // status, whose answer decides what the user sees; any other action has no effect.
        switch (action) {
            case "fd_wx_pay_course_success":
            case "fd_wx_pay_course_fail":
            case "fd_wx_pay_course_cancle":
                getPayOrderStatus();
                break;
            case "fd_action_close_pay_page":  //结束页面
                finish();
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pay_page;
    }

    @Override
    protected void init() {
        // Registered here and unregistered in onDestroy, so WeChat results reach this page only
        // while it is alive.
        FDEventBus.register(this);
        tvTitle.setText("支付方式");

        initView();
    }

    private void initView() {
        // Read only to be forwarded to BuyStatusActivity, so that page knows where the purchase
        // started.
        action_from = getIntent().getStringExtra("is_from_profile");
        packageEntity = getIntent().getParcelableExtra(REQUEST_BUY_GOODS_INFO);
        if (packageEntity == null) {
            // Without a package there is no id for doRequestPermission to send, so the page closes
            // at once.
            finish();
            return;
        } else {
            // The coin count goes through a formatted string resource; the amount is shown as its
            // plain string value.
            tvGoodsDesc.setText(getString(R.string.unit_pay_class_hours, String.valueOf(packageEntity.getCoins())));
            tvGoodsPrice.setText(String.valueOf(packageEntity.getAmount()));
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
        return null;
    }

    @OnClick({R.id.ibtn_back, R.id.btn_to_pay, R.id.ll_wx_pay, R.id.ll_zfb_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.btn_to_pay:

                // The presenter is reached only through the permission aspect; nothing is
                // requested unless the aspect proceeds.
                requestPermission();
                break;
            case R.id.ll_wx_pay:
                // 微信支付选择
                tvWxPay.setTextColor(getResources().getColor(R.color.color_ff2c6d));
                tvZfbPay.setTextColor(getResources().getColor(R.color.primaryBlack));
                ivWxSelected.setImageResource(R.mipmap.ic_pay_select);
                ivZfbSelected.setImageResource(R.mipmap.ic_pay_unselect);
                // Choosing a method only updates the highlight and payType; no request happens
                // until the pay button is pressed.
                payType = TYPE_WX_PAY;
                break;
            case R.id.ll_zfb_pay:
                // 支付宝支付选择
                tvWxPay.setTextColor(getResources().getColor(R.color.primaryBlack));
                tvZfbPay.setTextColor(getResources().getColor(R.color.color_ff2c6d));
                ivWxSelected.setImageResource(R.mipmap.ic_pay_unselect);
                ivZfbSelected.setImageResource(R.mipmap.ic_pay_select);
                payType = TYPE_ZFB_PAY;
                break;
        }
    }

    private static final int PAY_PAGE_PERMISSION_REQUEST_CODE = 101;  //声明请求码

    /**
     * Static and taking the activity as an argument so PayActivity$AjcClosure1 can call it with
     * its stored state; it sends the selected type and the package id to the matching presenter
     * method.
     */
    static final void doRequestPermission(PayActivity activity, JoinPoint joinPoint) {
        if (activity.payType == TYPE_WX_PAY) {   // 如果是微信支付方式
            // 获取微信支付相关信息
            activity.mPresenter.getWxPayInfoIPresenter(activity.payType, activity.packageEntity.getId());
        } else if (activity.payType == TYPE_ZFB_PAY) {  // 如果是支付宝支付方式。
            activity.mPresenter.getZFBPayInfoIPresenter(activity.payType, activity.packageEntity.getId());
        }
    }

    @NeedPermission(requestCode = PAY_PAGE_PERMISSION_REQUEST_CODE, value = {Manifest.permission.INTERNET})
    public void requestPermission() {
        // 交给 PermissionAspect 检查权限后再执行 doRequestPermission
        try {
            // Builds the join point for this call with this activity as both this and target, then
            // packs activity and join point into the closure state that run later unpacks.
            JoinPoint joinPoint = Factory.makeJP(requestPermissionStaticPart, this, this);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            Object[] closureState = {this, joinPoint};
            // Linking the closure to a proceeding join point makes the aspect's proceed land in
            // the closure's run.
            ProceedingJoinPoint proceedingJoinPoint = new PayActivity$AjcClosure1(closureState).linkClosureAndJoinPoint(69648);
            Annotation annotation = requestPermissionAnnotation;
            // The NeedPermission annotation is fetched by reflection on the first click only and
            // cached in the static field for later ones.
            if (annotation == null) {
                annotation = PayActivity.class.getDeclaredMethod("requestPermission")
                        .getAnnotation(NeedPermission.class);
                requestPermissionAnnotation = annotation;
            }
            aspect.AroundJoinPoint(proceedingJoinPoint, (NeedPermission) annotation);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, is rethrown unchanged rather than wrapped.
            throw rethrow(throwable);
        }
    }


    @Override
    public void onAliPaySuccess(PayResult payResult) {
        // The Alipay result object is not inspected; whatever it holds, the order status is
        // fetched from the presenter.
        getPayOrderStatus();
    }

    @Override
    public void onError(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void getZFBPayInfoSuccess(ZfbPayResultEntity entity) {
        if (entity != null) {
            // Stored before payment starts so the status query that follows names this payment.
            payment_id = entity.getId();
            // 请求支付宝支付
            mPresenter.requestAliPayIPresenter(entity.getParams(), this);
        }
    }

    @Override
    public void getWXPayInfoSuccess(PayResultEntity payResultEntity) {
        if (payResultEntity != null) {
            // The WeChat outcome comes back later as an EventBus action handled in onMessageEvent.
            payment_id = payResultEntity.getId();
            // 去调起微信支付
            toWXPayNotSign(payResultEntity.getParams());

        }
    }

    @Override
    public void getPayInfoStatus(PayStatusEntity payStatusEntity) {
        if(payStatusEntity != null){
            // Statuses 0, 1 and 3 open BuyStatusActivity with the status code and origin passed
            // on; 4 and 5 show a toast, and any other value, such as 2, does nothing.
            if (payStatusEntity.getStatus() == 0 || payStatusEntity.getStatus() == 1 || payStatusEntity.getStatus() == 3) {
                Intent intent =new Intent(PayActivity.this, BuyStatusActivity.class);
                intent.putExtra("fd_cousre_pay_status",payStatusEntity.getStatus());
                intent.putExtra("is_from_profile",action_from);
                startActivity(intent);
            }
            else if(payStatusEntity.getStatus() == 4){
                //失败
                ToastUtil.showToast("支付失败");
            }
            else if(payStatusEntity.getStatus() == 5){
                //超时
                ToastUtil.showToast("支付超时");
            }
        }
    }

    /**
     * 获取订单支付状态
     */
    private void getPayOrderStatus() {
        // Shared by the Alipay and WeChat paths, both of which rely on payment_id having been set
        // by the pay-info callback.
        mPresenter.getPayInfoStatusIPresenter(payment_id);
    }

    /**
     * 免签支付接口
     */
    private void toWXPayNotSign(ParamsEntity wxPayParamEntity) {
        // Missing parameters end the flow here silently: no WeChat screen opens and no status is
        // queried.
        if (wxPayParamEntity == null) return;

        // Copies the server-supplied fields unchanged, sign included, into the builder and
        // launches WeChat Pay from this activity.
        new WxPayUtils.WXPayBuilder()
                .setAppId(wxPayParamEntity.getAppid())
                .setPrepayId(wxPayParamEntity.getPrepayid())
                .setPartnerId(wxPayParamEntity.getPartnerid())
                .setPackageValue(wxPayParamEntity.getPackageX())
                .setNonceStr(wxPayParamEntity.getNoncestr())
                .setTimeStamp(wxPayParamEntity.getTimestamp())
                .setSign(wxPayParamEntity.getSign())
                .build()
                .toWXPayNotSign(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init.
        FDEventBus.unRegister(this);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
