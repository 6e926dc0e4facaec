/*
 * Hosts the bottom tab bar and acts as the router for CommunicateEntity actions that other screens
 * post on FDEventBus. init registers on the bus, wires the tabs, shows the home tab and starts the
 * presenter's requests. The login-dependent requests run only when the user is logged in. Results
 * come back through the IView callbacks, which show the update and ad dialogs, toggle the
 * open-class tab and store the pop flag. onNewIntent repeats the login-dependent requests, and
 * onDestroy unregisters from the bus.
 */
package com.brilafen.student.main.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.R;
import com.brilafen.student.main.FragmentController;
import com.brilafen.student.main.entity.CheckPopEntity;
import com.brilafen.student.main.entity.SummaryRestEntity;
import com.brilafen.student.main.entity.UpdataVersionEntity;
import com.brilafen.student.main.entity.ValidationEntity;
import com.brilafen.student.main.presenter.MainPresenter;
import com.brilafen.student.main.presenter.contact.MainContact;
import com.brilafen.student.open.entity.OpenListEntity;
import com.brilafen.student.profile.entity.QNTokenEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.util.QiniuThreadUtil;
import com.brilafen.student.util.eventbus.CommunicateEntity;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.brilafen.student.view.dialog.AdDialog;
import com.brilafen.student.view.dialog.NotifyDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 主页面：底部标签（首页、训练计划、饮食、我的，有公开课时加公开课），以及其他页面通过 FDEventBus
 * 发来的跳转事件。单实例（singleTask），其他页面启动它后立即发事件。
 */
public class MainActivity extends RxBaseActivity<MainPresenter> implements MainContact.IView {
    /**
     * 首页弹窗活动的 id，传给 validActivity。
     */
    private static final int HOME_ACTIVITY_ID = 1;

    /**
     * Shown or hidden by showOpenCourseList depending on whether any open classes came back.
     */
    private View tabOpen;
    /**
     * Dot on the tab bar that the refresh-tab-point event turns on or off.
     */
    private View tabPoint;
    /**
     * Tag of the visible tab; setSelected compares each tab against it.
     */
    private String currentTag;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    protected void init() {
        // This registration is paired with unRegister in onDestroy; every event handled below
        // arrives through it.
        FDEventBus.register(this);
        tabOpen = findViewById(R.id.tab_open);
        tabPoint = findViewById(R.id.view_tab_point);
        bindTab(R.id.tab_home, FragmentController.HOME_TAG);
        // The click goes to tab_open_text, while showOpenCourseList changes the visibility of the
        // wrapping tab_open.
        bindTab(R.id.tab_open_text, FragmentController.OPEN_TAG);
        bindTab(R.id.tab_training_plan, FragmentController.TRAINING_PLAN_TAG);
        bindTab(R.id.tab_food, FragmentController.FOOD_TAG);
        bindTab(R.id.tab_profile, FragmentController.PROFILE_TAG);
        // The home tab is selected by default when the activity starts.
        selectTab(FragmentController.HOME_TAG);

        mPresenter.getUpdateVersion();
        mPresenter.checkAliasAndTags(this);
        // Asks for page 1 with 10 items; the result is used only to decide whether the open-class
        // tab shows.
        mPresenter.getOpenCourseList(1, 10);
        mPresenter.validActivity(HOME_ACTIVITY_ID);
        // Requests tied to the user's account are skipped when no user is logged in.
        if (mPresenter.isUserLogin(this)) {
            mPresenter.getUserInfo();
            mPresenter.checkSummary();
            mPresenter.checkPop();
        }
    }

    /**
     * tag is final so the listener can capture it; each tab id maps to exactly one fragment tag.
     */
    private void bindTab(int id, final String tag) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(tag);
            }
        });
    }

    /**
     * 每个标签的 fragment 按 tag 添加一次，之后只切换显示。
     */
    private void selectTab(String tag) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Every added fragment whose tag differs is hidden; a fragment with a null tag also fails
        // the equals check and is hidden.
        for (Fragment fragment : manager.getFragments()) {
            if (!tag.equals(fragment.getTag())) {
                transaction.hide(fragment);
            }
        }
        // Each tab's fragment is created once on first selection and only shown later, so it keeps
        // its state between switches.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            transaction.add(R.id.fl_main_content, FragmentController.newInstance(tag), tag);
        } else {
            transaction.show(fragment);
        }
        // Commits at once, so findFragmentByTag sees the new fragment on the next switch; it does
        // not throw after state has been saved, though such a change can be lost.
        transaction.commitNowAllowingStateLoss();
        // currentTag is set before the setSelected calls because each of them compares against it.
        currentTag = tag;
        // Each tab's selected state is recomputed; for example selectTab(FOOD_TAG) leaves only
        // tab_food selected.
        setSelected(R.id.tab_home, FragmentController.HOME_TAG);
        setSelected(R.id.tab_open_text, FragmentController.OPEN_TAG);
        setSelected(R.id.tab_training_plan, FragmentController.TRAINING_PLAN_TAG);
        setSelected(R.id.tab_food, FragmentController.FOOD_TAG);
        setSelected(R.id.tab_profile, FragmentController.PROFILE_TAG);
    }

    private void setSelected(int id, String tag) {
        findViewById(id).setSelected(tag.equals(currentTag));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the intent the activity was first
        // started with.
        setIntent(intent);
        // 登录页、资料页结束后回到这里：刷新用户信息（我的页随 fd_refresh_user_info 更新）和推送别名
        mPresenter.checkAliasAndTags(this);
        // Unlike init, this path does not call checkSummary.
        if (mPresenter.isUserLogin(this)) {
            mPresenter.getUserInfo();
            mPresenter.checkPop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommunicateEntity event) {
        String action = event.getAction();
        // A switch on a null String would throw, so events with no action are dropped here.
        if (action == null) {
            return;
        }
        switch (action) {
            case FDEventBus.ACTION_LOGIN:
                mPresenter.toLoginPage(this, event.getStrValue());
                break;
            case FDEventBus.ACTION_BEAN_PAGE:
                mPresenter.toBeanPage(this);
                break;
            case FDEventBus.ACTION_COLLECTION_PAGE:
                mPresenter.toCollectionPage(this);
                break;
            case FDEventBus.ACTION_FINISH_PROFILE:
                mPresenter.toFinishInfo(this);
                break;
            case FDEventBus.ACTION_GUIDE:
                mPresenter.toGuide(this, event.getStrValue());
                break;
            case FDEventBus.ACTION_TO_MANAGER_COURSE:
                mPresenter.toManagerCourse(this, event.getStrValue());
                break;
            case FDEventBus.ACTION_TO_SHOP:
                mPresenter.toShop(this);
                break;
            case FDEventBus.ACTION_TO_PAY:
                mPresenter.toRecharge(this);
                break;
            case FDEventBus.ACTION_TO_PAY_OTHER_ROUTE:
                mPresenter.toChooseTeacherRecharge(this);
                break;
            case FDEventBus.ACTION_TO_GRADE_ACTIVITY:
                mPresenter.toGradeActivity(this);
                break;
            case FDEventBus.ACTION_TO_BODY_DATA_ACTIVITY:
                mPresenter.toBodyData(this);
                break;
            case FDEventBus.ACTION_LOGOUT:
                mPresenter.toActionLogout(this);
                break;
            // Both actions lead to the home tab.
            case FDEventBus.ACTION_TO_HOME_TAB:
            case FDEventBus.ACTION_TO_HOME:
                selectTab(FragmentController.HOME_TAG);
                break;
            case FDEventBus.ACTION_TO_TAB_TRAINING_PLAN:
                selectTab(FragmentController.TRAINING_PLAN_TAG);
                break;
            case FDEventBus.ACTION_TO_REFRESH_TAB_POINT:
                // The event's boolean decides the dot: true shows it, false removes it from the
                // layout.
                tabPoint.setVisibility(event.isBooleanValue() ? View.VISIBLE : View.GONE);
                break;
            case FDEventBus.ACTION_UPLOAD_AGORA:
                mPresenter.getAgoraLogToken();
                break;
            case FDEventBus.ACTION_PUSH_MESSAGE:
                mPresenter.toPushPage(this, event);
                break;
            // Actions not listed here are ignored.
            default:
                break;
        }
    }

    @Override
    public void showUpdataVersion(UpdataVersionEntity entity) {
        // The dialog appears only when the server sets the notify flag; the title is filled with
        // the latest version.
        if (entity != null && entity.isNeed_notify_update()) {
            new NotifyDialog(this, getString(R.string.main_update_title, entity.getLast_version()),
                    entity.getUpdate_text(), getString(R.string.know)).show();
        }
    }

    @Override
    public void updataUserInfo(UserEntity user) {
        // The user argument is not read here; the refresh event tells subscribed screens to reload
        // user info.
        FDEventBus.postEvent(FDEventBus.ACTION_REFRESH_USERINFO);
    }

    @Override
    public void showSummaryResult(SummaryRestEntity summary) {
    }

    @Override
    public void onAgoraLogTokenResp(QNTokenEntity entity) {
        QiniuThreadUtil.updateLog(entity.getToken(), this);
    }

    @Override
    public void showActivity(ValidationEntity entity) {
        // The ad needs a valid entity and a non-empty image address; otherwise nothing is shown.
        if (entity != null && entity.isValid() && !TextUtils.isEmpty(entity.getBanner_img())) {
            new AdDialog(this, entity.getBanner_img()).show();
        }
    }

    @Override
    public void showCheckPopResult(CheckPopEntity entity) {
        // A null entity stores false, the same as a response that says no pop.
        GlobalSetting.saveData(GlobalSetting.ANNUAL_REPORT_POP_FINISH, entity != null && entity.isPop());
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void showOpenCourseList(List<OpenListEntity> list) {
        // A null or empty list hides the tab, so it shows only when at least one open class
        // exists.
        tabOpen.setVisibility(list != null && !list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public android.content.Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops events from reaching a destroyed activity.
        FDEventBus.unRegister(this);
        super.onDestroy();
    }
}
