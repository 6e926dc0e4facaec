/*
 * Lets the user pick a course package from a two-column grid and agree to the purchase terms
 * before moving on to payment. init registers on the event bus, reads where the screen was opened
 * from, and requests the first page of packages. showCoursePackage then fills the shared list the
 * adapter draws from. Selecting an item and ticking the agreement both go through buyBtnEnabled,
 * which enables the buy button only when both hold. The buy click forwards the chosen package and
 * origin to PayActivity, and a close-pay-page event finishes the screen.
 */
package com.brilafen.student.transaction.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.main.entity.CustomerPhoneEntity;
import com.brilafen.student.transaction.adapter.BuyAdapter;
import com.brilafen.student.transaction.entity.PackageEntity;
import com.brilafen.student.transaction.presenter.BuyPresenter;
import com.brilafen.student.transaction.presenter.contact.BuyContact;
import com.brilafen.student.util.eventbus.CommunicateEntity;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.brilafen.student.view.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购买课时
 */
public class BuyActivity extends RxBaseActivity<BuyPresenter> implements BuyContact.IView {
    /**
     * Intent extra key for the screen's origin. The value is passed on unchanged to PayActivity,
     * and BuyStatusActivity reads it with the same key.
     */
    public static final String ACTION_FROM = "is_from_profile";
    /**
     * The origin value that BuyStatusActivity compares against to choose which set of buttons to
     * show.
     */
    public static final String ACTION_FROM_VALUE = "from_profile";
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;

    private final String TAG = getClass().getSimpleName();
    /**
     * 页数
     */
    private int page = 0;
    /**
     * packageEntities 列表
     */
    private List<PackageEntity> packageEntities;

    /**
     * The package picked last. It is null until the first item click and is checked by the buy
     * click.
     */
    private PackageEntity packageEntity;
    /**
     * 课时包adapter
     */
    private BuyAdapter mAdapter;
    /**
     * 是否同意协议
     */
    private boolean isAgree = false;
    /**
     * Origin read from the intent in init; it is null when the extra is absent.
     */
    private String action_from;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommunicateEntity event) {
        // BuyStatusActivity's confirm button posts this action, so the purchase screen closes once
        // a payment flow ends there.
        if ("fd_action_close_pay_page".equals(event.getAction())) {
            finish();
        }
    }

    private OnItemClickListener<PackageEntity> mOnItemClickListener = new OnItemClickListener<PackageEntity>() {
        @Override
        public void onItemClick(PackageEntity data, int position) {
            // The entity is taken from packageEntities at the given position, which is the same
            // list the adapter was given.
            packageEntity = packageEntities.get(position);
            buyBtnEnabled();
        }
    };
    /**
     * 监听 同意协议
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            isAgree = isChecked;
            buyBtnEnabled();
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_buy_course;
    }

    @Override
    protected void init() {
        FDEventBus.register(this);
        action_from = getIntent().getStringExtra(ACTION_FROM);
        tvTitle.setText(R.string.fd_buy_class);
        initRefreshLayout();
        cbAgreement.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    private void initRefreshLayout() {
        //设置加载列表
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        packageEntities = new ArrayList<>();
        mAdapter = new BuyAdapter(packageEntities, this, mOnItemClickListener);
        recyclerView.setAdapter(mAdapter);
        // Requests page 0 with five items per page; page is not advanced anywhere in this class.
        mPresenter.getCoursePackage(page, 5);
    }

    @OnClick({R.id.ibtn_back, R.id.btn_buy, R.id.btn_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.btn_buy: //*******购买********//
                // When neither condition is met, only the package toast appears, because the null
                // check comes first.
                if (packageEntity != null && isAgree) {
                    Intent intent = new Intent(BuyActivity.this, PayActivity.class);
                    // PackageEntity travels as an intent extra, so it must be Serializable or
                    // Parcelable.
                    intent.putExtra("request_buy_goods_info", packageEntity);
                    intent.putExtra(ACTION_FROM, action_from);
                    startActivity(intent);
                } else if (packageEntity == null) {
                    ToastUtil.showToast("请选择要购买的课时");
                } else if (!isAgree) {
                    ToastUtil.showToast("请阅读并同意《购买协议》");
                }
                break;
            case R.id.btn_agreement:
                startActivity(new Intent(BuyActivity.this, AgreementActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void showCoursePackage(List<PackageEntity> packageList) {
        // The list the adapter holds is cleared and refilled rather than replaced, so the adapter
        // sees the new data after notifyDataSetChanged. An empty result empties the grid.
        packageEntities.clear();
        packageEntities.addAll(packageList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCustomerPhone(CustomerPhoneEntity customerPhoneEntity) {
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to a destroyed activity.
        FDEventBus.unRegister(this);

    }

    /**
     * 购买按钮及能点击
     */
    private void buyBtnEnabled() {
        // Uses the adapter's own selection index, where any value above -1 counts as a selection,
        // rather than checking packageEntity.
        if (mAdapter.getSelected() > -1 && isAgree) {
            btnBuy.setEnabled(true);
        } else {
            btnBuy.setEnabled(false);
        }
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
