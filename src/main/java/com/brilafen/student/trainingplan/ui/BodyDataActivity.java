/*
 * Shows body-fat, weight and BMI charts as three tabbed pages, and lets the user record new body
 * data through dialogs. A tap on the write-data button asks the presenter for the current record,
 * and the answer arrives in showBodyData. If no height is stored, the user enters height first and
 * the body-data dialog opens after it is saved. Saving body data posts three refresh events, one
 * for each tab page. The fetched record is kept in a field so that any later body-data dialog,
 * including one reopened after a height change, gets it.
 */
package com.brilafen.student.trainingplan.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.analytics.Analytics;
import com.brilafen.student.trainingplan.adapter.BodyDataAdapter;
import com.brilafen.student.trainingplan.contract.BodyDataContract;
import com.brilafen.student.trainingplan.entity.BodyDataEntity;
import com.brilafen.student.trainingplan.presenter.BodyDataPresenter;
import com.brilafen.student.trainingplan.ui.fragment.BMIFragment;
import com.brilafen.student.trainingplan.ui.fragment.BodyFatFragment;
import com.brilafen.student.trainingplan.ui.fragment.WeightFragment;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.brilafen.student.view.dialog.WriteBodyDataDialog;
import com.brilafen.student.view.dialog.WriteHeightDialog;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.List;

public class BodyDataActivity extends RxBaseActivity<BodyDataPresenter> implements BodyDataContract.IView {
    /**
     * tab 导航标题
     */
    private List<String> listTitle = Arrays.asList("体脂率", "体重", "BMI");
    /**
     * tab对应页面
     */
    private List<Fragment> listFragment = Arrays.asList(new BodyFatFragment(), new WeightFragment(), new BMIFragment());
    /**
     * 选中位置
     */
    private int selectedPosition = 0;
    /**
     * pagerAdapter 适配器
     */
    private BodyDataAdapter adapter;

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_page)
    ViewPager viewPage;
    @BindView(R.id.tv_write_data)
    TextView tvWriteData;
    /**
     * Filled by showBodyData, so it is null until the first fetch completes. showBodyDataDialog
     * hands it to the dialog as it stands.
     */
    private BodyDataEntity bodyDataEntity;

    @Override
    protected void init() {

        tvTitle.setText(getString(R.string.training_plan_body_data));
        // The listener is attached before the pager is linked, so the tab selections made while
        // the tabs are built also update selectedPosition.
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
        adapter = new BodyDataAdapter(getSupportFragmentManager(), listFragment, listTitle);
        // Links the tabs to the pager before it has an adapter. The tabs are then built from the
        // adapter's page titles once setAdapter runs.
        tabLayout.setupWithViewPager(viewPage);
        viewPage.setAdapter(adapter);
        // With three pages, a limit of 1 keeps both neighbours of the middle page alive. From page
        // 0, page 2 may be destroyed and created again.
        viewPage.setOffscreenPageLimit(1);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_body_data;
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


    @OnClick({R.id.ibtn_back, R.id.tv_write_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.tv_write_data:
                // Opens no dialog itself. The presenter's result comes back in showBodyData, or in
                // showError on failure.
                mPresenter.getBodyData();
                break;
        }
    }

    @Override
    public void showError(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void showBodyData(BodyDataEntity data) {
        bodyDataEntity=data;
        // A stored stature, such as "175", goes straight into the body-data dialog. A null or
        // empty one sends the user to the height dialog first.
        if (!TextUtils.isEmpty(data.getStature())) {
            showBodyDataDialog(data.getStature());
        } else {
            showHeightDialog();
        }
    }

    @Override
    public void putHeightSuccess(int height) {
        // Runs after a height save succeeds. It turns the saved int into the dialog's text height,
        // for example 172 becomes "172".
        showBodyDataDialog(String.valueOf(height));
    }

    @Override
    public void putBodyFormSuccess() {
        /*刷新界面*/
        FDEventBus.postEvent("fd_action_refresh_body_fat");
        FDEventBus.postEvent("fd_action_refresh_body_weight");
        FDEventBus.postEvent("fd_action_refresh_body_bmi");
    }


    private void showHeightDialog() {
        new WriteHeightDialog.DConfirmBuilder()
                .setContext(this)
                .setNavigate(getString(R.string.cancle))
                .setPositive(getString(R.string.save))
                .setTitle("记录身高便于系统自动计算BMI")
                .setmClickListener(new WriteHeightDialog.DialogClickListener() {
                    @Override
                    public void onPositive(int height) {
                        // The saved value comes back through putHeightSuccess, which then opens
                        // the body-data dialog.
                        mPresenter.putHeightData(height);
                    }

                    @Override
                    public void onNavigate(View view) {

                    }
                }).build().show();
    }
    private void showBodyDataDialog(String height) {
        new WriteBodyDataDialog.DConfirmBuilder()
                .setContext(this)
                .setTitle("记录身体数据")
                .setHeight(height)
                .setBodyData(bodyDataEntity)
                .setNavigate(getString(R.string.cancle))
                .setPositive(getString(R.string.save))
                .setmClickListener(new WriteBodyDataDialog.DialogClickListener() {
                    @Override
                    public void onPositive(String bodyFat, double weight, int stature) {
                        // The dialog supplies (bodyFat, weight, stature), but the presenter takes
                        // (bodyFat, stature, weight). The last two arguments are swapped on
                        // purpose to match it.
                        mPresenter.putBodyForm(bodyFat,stature,weight);
                    }

                    @Override
                    public void updateHeight() {
                        // Opens the height dialog on top. Once that save succeeds,
                        // putHeightSuccess opens a fresh body-data dialog with the new height.
                        showHeightDialog();
                    }

                    @Override
                    public void onNavigate(View view) {

                    }
                }).build().show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPause(this);
    }

    /**
     * tab change listener
     */
    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            selectedPosition = tab.getPosition();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

}
