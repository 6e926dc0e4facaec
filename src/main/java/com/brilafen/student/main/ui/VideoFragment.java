/*
 * Shows one tab's fitness courses as a paged list filtered by day, along with a free sign-up
 * banner and a dialog for an advisor's WeChat. init reads the TabEntity argument, wires both
 * RecyclerViews and the refresh layout, then asks the presenter for the week's days. showWeekData
 * picks the first day and makes the first course request. The fields page, selectDay and
 * levelFitness feed every request sent through getFitnessData, and showFitnessList reads page to
 * decide whether to replace or append the result. Tapping a course opens a detail screen whose
 * result updates that row, and an event-bus action can start a refresh from outside.
 */
package com.brilafen.student.main.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.mvp.base.RxBaseFragment;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.R;
import com.brilafen.student.analytics.Analytics;
import com.brilafen.student.collection.entity.ShareEntity;
import com.brilafen.student.course.entity.CourseInfoEntity;
import com.brilafen.student.main.adapter.FitnessAdapter;
import com.brilafen.student.main.adapter.WeekFilterAdapter;
import com.brilafen.student.main.entity.CelebrityEntity;
import com.brilafen.student.main.entity.CustomerPhoneEntity;
import com.brilafen.student.main.entity.FitnessListEntity;
import com.brilafen.student.main.entity.SaleWxEntity;
import com.brilafen.student.main.entity.TabEntity;
import com.brilafen.student.main.entity.TalkListBean;
import com.brilafen.student.main.entity.VideoEntity;
import com.brilafen.student.main.entity.WeekFilterEntity;
import com.brilafen.student.main.entity.levelEntity;
import com.brilafen.student.main.presenter.VideoPresenter;
import com.brilafen.student.main.presenter.contact.VideoContact;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.util.DonwloadSaveImg;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.util.eventbus.CommunicateEntity;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.brilafen.student.view.ObservableScrollView;
import com.brilafen.student.view.dialog.AppointmentCourseDialog;
import com.brilafen.student.view.dialog.CopyWxDialog;
import com.ninetripods.aopermission.permissionlib.annotation.NeedPermission;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程页面
 */

public class VideoFragment extends RxBaseFragment<VideoPresenter> implements VideoContact.IView,
        ObservableScrollView.OnObservableScrollViewListener {
    /**
     * Argument key for the tab, written by newInstance and read back in init.
     */
    private static final String TAB_PARAMS = "video_fragment_params";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.week_recyclerView)
    RecyclerView weekRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.sv_obscrollView)
    ObservableScrollView svObscrollView;
    @BindView(R.id.rl_free_receive_course)
    RelativeLayout rlFreeReceiveCourse;
    @BindView(R.id.tv_new_user_tips)
    TextView tvNewUserTips;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.btn_free_receive)
    Button btnFreeReceive;
    /**
     * Stays null when the fragment has no tab argument; onResume, onPause and the booking dialog
     * fall back to other values in that case.
     */
    private TabEntity tabEntity;
    /**
     * 1-based page of the course list: reset to 1 by init, refresh and day changes, raised by
     * load-more, and stepped back by showError on a failed load-more.
     */
    private int page = 1;
    private FitnessAdapter mFitnessAdapter;
    private WeekFilterAdapter weekFilterAdapter;
    /**
     * Both storage permissions must already be granted for downloadClick to save the QR image
     * directly.
     */
    private String[] needPermission = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * The tab travels as a Parcelable argument, so it is kept in the fragment's arguments when the
     * fragment is recreated.
     */
    public static VideoFragment newInstance(TabEntity tabEntity) {
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putParcelable(TAB_PARAMS, tabEntity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_category;
    }

    @Override
    protected void initView(View root) {

    }

    @Override
    public void showCelebrityError(String msg) {

    }

    @Override
    public void showCelebrityTeacherInfo(CelebrityEntity entity) {

    }

    @Override
    public void showCourseDesc(CourseInfoEntity entity) {

    }

    @Override
    public void showShareDialog(ShareEntity shareEntity, int page) {

    }

    @Override
    public void onShareSuccess(RespMsgEntity respMsgEntity) {

    }

    @Override
    public void showLevelData(List<levelEntity> levelEntities) {

    }

    @Override
    public void showLevelCourse(List<String> list) {

    }

    @Override
    public void addFavorateSuccess(int position) {

    }

    @Override
    public void removeFavorateSuccess(int position) {

    }

    @Override
    protected void init() {
        tabEntity = getArguments().getParcelable(TAB_PARAMS);
        // Without a tab, none of the listeners, adapters or requests below are set up.
        if (tabEntity == null)
            return;
        page = 1;
        svObscrollView.setOnObservableScrollViewListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        weekRecyclerView.setVisibility(View.VISIBLE);
        // Seven columns lay out seven days per row of the week filter.
        weekRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        weekFilterAdapter = new WeekFilterAdapter(R.layout.item_week_filter);
        weekRecyclerView.setAdapter(weekFilterAdapter);
        weekFilterAdapter.setOnItemClickListener(onWeekItemClickListener);
        tvCourseName.setText(getString(R.string.fat_burning_course));
        UserEntity userEntity = GlobalSetting.getUserInfo();
        // The banner is hidden only for a logged-in user whose stu_status is 2; guests and every
        // other status see it.
        rlFreeReceiveCourse.setVisibility(userEntity != null && userEntity.getStu_status() == 2 ? View.GONE : View.VISIBLE);
        tvNewUserTips.setText(getString(R.string.sign_up_places));
        btnFreeReceive.setText(getString(R.string.btn_free_sign_uo));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mFitnessAdapter = new FitnessAdapter(R.layout.item_fitness);
        recyclerView.setAdapter(mFitnessAdapter);
        mFitnessAdapter.setOnItemClickListener(onFitnessItemClickListener);
        // The adapter shows this view whenever the course list is empty.
        View emptyview = LayoutInflater.from(getActivity()).inflate(R.layout.layout_video_empty, null, false);
        mFitnessAdapter.setEmptyView(emptyview);
        // No course request is made here; it follows from showWeekData once a day has been chosen.
        mPresenter.getWeekData();
    }

    /**
     * Level filter sent with every course request; this class never changes it from 0.
     */
    private int levelFitness = 0;

    private BaseQuickAdapter.OnItemClickListener onFitnessItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Stored before the null check so onActivityResult can refresh the tapped row.
            selectFitnessPosition = position;
            FitnessListEntity entity = (FitnessListEntity) adapter.getItem(position);
            if (entity != null) {
                Intent intent = new Intent(getActivity(), FitnessDetailActivity.class);
                intent.putExtra("tch_schedule_id", entity.getTch_schedule_id());
                // Request code 11024 is the one matched in onActivityResult.
                startActivityForResult(intent, 11024);
            }
        }
    };

    private void getFitnessData() {
        // Requests 10 items per page; showFitnessList uses the same 10 to decide whether more
        // pages exist. selectDay may still be null if the week data came back empty.
        mPresenter.getFitnessList(tabEntity.getGrade_id(), page, 10, levelFitness, selectDay);
    }

    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // The page is advanced before the request; showError steps it back if the load-more
            // fails, so the next attempt asks for the same page.
            page++;
            getFitnessData();
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // A refresh always restarts at page 1, so showFitnessList replaces the list instead of
            // appending to it.
            page = 1;
            getFitnessData();
        }
    };

    CopyWxDialog.CopyDialogClickListener wxdialogListener = new CopyWxDialog.CopyDialogClickListener() {
        @Override
        public void copyClick(String content) {
            // Copies the text the dialog hands over and confirms with a toast.
            FDUtil.CopyToClipboard(getActivity(), content);
            ToastUtil.showToast("复制成功");
        }

        @Override
        public void downloadClick(String url) {
            // Saves directly when both storage permissions are granted; otherwise saving goes
            // through requestPermission.
            if (FDUtil.checkPermissionGranted(getActivity(), needPermission)) {
                saveImage(url);
            } else {
                requestPermission(url);
            }
        }
    };

    /**
     * 展示顾问的微信号
     *
     * @param simpleWxEntity
     */
    @Override
    public void showSaleWx(SaleWxEntity simpleWxEntity) {
        // A null entity shows nothing; otherwise the dialog gets the WeChat id, the QR code URL
        // and the copy/download listener.
        if (simpleWxEntity != null) {
            new CopyWxDialog.DConfirmBuilder()
                    .setContext(getActivity())
                    .setWxId(simpleWxEntity.getWx_id())
                    .setWxurl(simpleWxEntity.getQr_code())
                    .setmClickListener(wxdialogListener)
                    .build()
                    .show();
        }
    }


    /**
     * The annotation asks the permission library to obtain INTERNET and WRITE_EXTERNAL_STORAGE for
     * this method; the body performs the same save as the direct path.
     */
    @NeedPermission(requestCode = 10121, value = {Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void requestPermission(String netPath) {
        saveImage(netPath);
    }

    private void saveImage(String netPath) {
        DonwloadSaveImg.donwloadImg(getActivity().getApplicationContext(), netPath);
    }

    /**
     * Stays -1 until a course is tapped; onActivityResult passes it to refreshItem.
     */
    private int selectFitnessPosition = -1;

    @Override
    public void showIndexList(List<VideoEntity> videoEntities) {
    }

    @Override
    public void showWeekData(List<WeekFilterEntity> weekFilterEntities) {
        // A null or empty list leaves selectDay as it was, yet a course request is still sent with
        // that day.
        if (weekFilterEntities != null && weekFilterEntities.size() != 0)
            selectDay = weekFilterEntities.get(0).getDay();
        weekFilterAdapter.setNewData(weekFilterEntities);
        getFitnessData();
    }

    /**
     * The day sent with each course request, taken from the first week entry or from the tapped
     * one.
     */
    private String selectDay;

    private BaseQuickAdapter.OnItemClickListener onWeekItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            WeekFilterEntity filterEntity = (WeekFilterEntity) adapter.getItem(position);
            if (filterEntity != null) {
                // Stops any fling and scrolls to the top, so the new day's courses are seen from
                // their start.
                svObscrollView.fling(0);
                svObscrollView.smoothScrollTo(0, 0);
                selectDay = filterEntity.getDay();
                weekFilterAdapter.setPosition(position);
                // A new day starts again at page 1, so its result replaces the previous day's
                // courses.
                page = 1;
                getFitnessData();
            }

        }
    };

    @Override
    public void showFitnessList(List<FitnessListEntity> fitnessListEntities) {
        // Page 1 covers the first load, a refresh and a day change. The list is replaced, the
        // refresh is finished, and an event-bus action is posted for listeners waiting on the
        // refresh.
        if (this.page == 1) {
            FDEventBus.postEvent("fd_action_finish_refresh_home_video");
            refreshLayout.finishRefresh();
            // A first page (also of another day) may have more pages again.
            refreshLayout.resetNoMoreData();
            mFitnessAdapter.setNewData(fitnessListEntities);
        } else {
            mFitnessAdapter.addData(fitnessListEntities);
            mFitnessAdapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore();
        }
        // With 10 items, load-more stays enabled; with 7, or with a null list, the footer switches
        // to no more data. A full last page leads to one more load-more that returns fewer items
        // and ends the paging.
        boolean hasMore = fitnessListEntities != null && fitnessListEntities.size() >= 10;
        if (!hasMore) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showError(String message) {
        ToastUtil.showToast(message);
        // The Loading state means a load-more is running, and only then is page stepped back. For
        // example, a failed load of page 3 sets page to 2, so the next pull asks for page 3 again.
        // A failed refresh leaves page at 1.
        if (refreshLayout.getState() == RefreshState.Loading && page > 1) {
            page--;
        }
        // Both calls finish with failure, so whichever of refresh or load-more is running stops.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    /**
     * 获取客服电话
     *
     * @param phoneEntity
     */
    @Override
    public void onCustomerResp(CustomerPhoneEntity phoneEntity) {

    }

    @Override
    public void onObservableScrollViewListener(int scrollState, int carriedY, int downOrUp, int offsetDy) {

    }

    @Override
    public void rpAddTalkSuccess(RespMsgEntity msgEntity, int page, String tips, int toId, int relay) {

    }

    @Override
    public void rpRemoveTalkSuccess(RespMsgEntity msgEntity, int page, int relay) {

    }

    @Override
    public void rpTalkListSuccess(List<TalkListBean> talkListBean, int currentPage, int page, String erorMsg, int relay) {

    }

    @Override
    public void onResume() {
        // The tab's name is the page name for analytics; "VideoFragment" is used when there is no
        // tab.
        Analytics.onPageStart(tabEntity != null ? tabEntity.getName() : "VideoFragment");
        super.onResume();
    }


    @Override
    public void onPause() {
        Analytics.onPageEnd(tabEntity != null ? tabEntity.getName() : "VideoFragment");
        super.onPause();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unRegister in onDestroy, so onEvent can be called during
        // the whole time between them.
        FDEventBus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FDEventBus.unRegister(this);
        // Detaches the scroll listener that init attached, if the view exists.
        if (svObscrollView != null)
            svObscrollView.removeOnObservableScrollViewListener();
    }

    /**
     * The MAIN thread mode lets the handler touch refreshLayout directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommunicateEntity communicateEntity) {
        String action = communicateEntity.getAction();
        if (action.equals("fd_action_refresh_home_video")) {
            // autoRefresh triggers onRefresh, which resets page to 1 and reloads the selected day.
            refreshLayout.autoRefresh();
        }
    }

    @OnClick({R.id.btn_free_receive})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_free_receive) {
            // A guest logs in first, as the app's other sign-up buttons do.
            if (FDUtil.isLogin()) {
                showConfirmDialog();
            } else {
                FDEventBus.postEvent("fd_action_login");
            }
        }
    }


    /**
     * Asks for confirmation before booking; only the positive button calls the presenter.
     */
    void showConfirmDialog() {
        new AppointmentCourseDialog.DConfirmBuilder()
                .setContext(getActivity())
                .setTitle(getString(R.string.appoint_free_confirm_title))
                .setTipMain(getString(R.string.appoint_free_confirm_desc))
                .setPositive(getString(R.string.confimr_appoint))
                .setNavigate(getString(R.string.cancle))
                .setmClickListener(new AppointmentCourseDialog.DialogBtnClickListener() {
                    @Override
                    public void onPositive(View view) {
                        // Sends the tab's name, or an empty string when there is no tab.
                        mPresenter.appointmentFreeCourse(tabEntity != null ? tabEntity.getName() : "");
                    }

                    @Override
                    public void onIcClose(View view) {

                    }

                    @Override
                    public void onNavigate(View view) {

                    }
                })
                .build()
                .show();
    }

    @Override
    public void freeAppointSuccess(RespMsgEntity respMsgEntity) {
        Toast.makeText(getActivity(), "预约成功", Toast.LENGTH_LONG).show();
    }

    @Override
    public void freeAppointFail(String msg) {
        // A null message shows no toast.
        if (msg == null)
            return;
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a result intent there is no course status to read.
        if (data == null)
            return;
        switch (requestCode) {
            case 11024:
                int status = data.getIntExtra("course_status", -1);
                // -1 is the default when the detail screen set no course_status. Only a real
                // status makes the presenter update the row at selectFitnessPosition in
                // mFitnessAdapter.
                if (status != -1)
                    mPresenter.refreshItem(status, mFitnessAdapter, selectFitnessPosition);
                break;
        }

    }
}
