/*
 * Screen that shows grade levels as a banner, red-pack totals and a paged list of red-pack
 * records, driven by GradePresenter through the GradeContract view callbacks. init and every
 * pull-to-refresh call getPageData, which requests the totals, page 1 of the records and the grade
 * status. Those results come back in showRedTotalPack, showRedPackDetailedList and
 * showGradeStatusList. showGradeStatusList builds one GradeRedPackAdapter per grade and moves to
 * the page matching the current grade. Each page selection then requests that grade's brief, which
 * showBriefStatus hands to the adapter at the same index. Tapping a red pack opens a confirm
 * dialog that asks to cash it, and an event-bus auth action leads to bindWx, after which cashing
 * is requested again for the last chosen item.
 */
package com.brilafen.student.profile.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.profile.adapter.GradeRedPackAdapter;
import com.brilafen.student.profile.adapter.RedPackListAdapter;
import com.brilafen.student.profile.entity.BriefEntity;
import com.brilafen.student.profile.entity.GradeStatusEntity;
import com.brilafen.student.profile.entity.GradeitemEntity;
import com.brilafen.student.profile.entity.RedPackListEntity;
import com.brilafen.student.profile.entity.RedPackTotalEntity;
import com.brilafen.student.profile.entity.RedPacksEntity;
import com.brilafen.student.profile.entity.RulesEntity;
import com.brilafen.student.profile.presenter.GradePresenter;
import com.brilafen.student.profile.presenter.contact.GradeContract;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.util.eventbus.CommunicateEntity;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.brilafen.student.view.dialog.CommonErrorDialog;
import com.brilafen.student.view.dialog.DialogBtnClickListener;
import com.brilafen.student.view.dialog.DoubleConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GradeActivity extends RxBaseActivity<GradePresenter> implements
        GradeContract.IView{

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.tv_redpack_count)
    TextView tvRedpackCount;
    @BindView(R.id.iv_gain_amount)
    TextView ivGainAmount;
    @BindView(R.id.tv_cash_amount)
    TextView tvCashAmount;
    @BindView(R.id.rv_red_pack_list)
    RecyclerView rvRedPackList;
    @BindView(R.id.grade_banner)
    XBanner gradeBanner;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private final String TAG = getClass().getSimpleName();

    private RedPackListAdapter redPackListAdapter;

    /**
     * Current 1-based page of the record list. Load-more increments it before requesting, refresh
     * resets it to 1, and a failed load-more decrements it in showError.
     */
    private int page;
    /**
     * Grades from the latest status, which are also the banner's data. The field is null until
     * showGradeStatusList runs.
     */
    private List<GradeitemEntity> gradesList;
    /**
     * The red pack last picked in the confirm dialog. bindWxSuccess reads its grade id.
     */
    private RedPacksEntity cashRedPack;
    private GradeStatusEntity gradeStatusEntity;
    /**
     * One adapter per grade, index-aligned with gradesList and the banner pages. It is cleared in
     * getPageData and refilled by showGradeStatusList.
     */
    private List<GradeRedPackAdapter> gradeAdapterList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_grade;
    }

    @Override
    protected void init() {
        // Registered here and unregistered in onDestroy, so onMessageEvent only receives events
        // while the activity exists.
        FDEventBus.register(this);
        tvTitle.setText("我的等级");
        tvRightTitle.setVisibility(View.VISIBLE);
        tvRightTitle.setText("等级规则");
        page = 1;
        rvRedPackList.setLayoutManager(new LinearLayoutManager(this));
        redPackListAdapter = new RedPackListAdapter(R.layout.item_redpack_detail);
        rvRedPackList.setAdapter(redPackListAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        // The banner adapter is set before any data exists. loadBanner runs for pages once
        // showGradeStatusList calls setData.
        gradeBanner.loadImage(xBannerAdapter);
        gradeBanner.setOnPageChangeListener(onPageChangeListener);
        getPageData();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        FDEventBus.unRegister(this);
        super.onDestroy();
    }

    OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // The page size of 10 must match the hasNoMore check in showRedPackDetailedList, which
            // treats a shorter page as the last one.
            page++;
            mPresenter.showRedPackDetailedList(page, 10);
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            page = 1;
            getPageData();
        }
    };

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Skips a page index beyond the grade list. The position is passed on so that
            // showBriefStatus fills the adapter for that page.
            if(position < gradesList.size()){
                mPresenter.showBriefStatus(position, gradesList.get(position).getId());
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    XBanner.XBannerAdapter xBannerAdapter = new XBanner.XBannerAdapter() {

        // Holds only the list of the most recently bound page, because each loadBanner call
        // overwrites it.
        private RecyclerView rvGradeList;

        @Override
        public void loadBanner(XBanner banner, Object model, View view, int position) {
            TextView tvTitle = view.findViewById(R.id.tv_banner_title);
            TextView tvContent = view.findViewById(R.id.tv_banner_content);
            ImageView ivBack = view.findViewById(R.id.iv_banner_back);
            ImageView ivRigth = view.findViewById(R.id.iv_banner_right_img);
            ImageView ivLabel = view.findViewById(R.id.iv_grade_label);

            rvGradeList = view.findViewById(R.id.rv_grade_list);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvGradeList.setLayoutManager(linearLayoutManager);
            // Adapters are matched by page index. A page with no adapter at that index is left
            // without one.
            if(gradeAdapterList != null && position < gradeAdapterList.size()){
                rvGradeList.setAdapter(gradeAdapterList.get(position));
            }


            GradeitemEntity gradeitemEntity = gradesList.get(position);
            // Without the status, the page's title, text and images keep their layout defaults.
            if(gradeitemEntity == null || gradeStatusEntity == null){
                return;
            }
            // Grades are compared by tens. For example, a current grade of 23 and a banner id of
            // 25 both give 2, so that page is the current level. A banner id of 31 gives 3 and
            // counts as not yet reached.
            int currentGrade = gradeStatusEntity.getGrade()/10;
            int bannerGrade = gradeitemEntity.getId()/10;
            ivRigth.setImageResource(FDUtil.getGradeLabel(bannerGrade));
            ivBack.setImageResource(FDUtil.getGradeBackImage(bannerGrade));
            if(currentGrade == bannerGrade){
                tvContent.setText(getContext().getString(R.string.grade_next_count, gradeStatusEntity.getNext_count()));
                ivLabel.setVisibility(View.VISIBLE);
                // Only the current level's title uses getGradeString with a sub-grade taken from
                // the full grade value. Other pages show the grade's own name.
                tvTitle.setText(FDUtil.getGradeString(bannerGrade, FDUtil.getSmallGrade(gradeStatusEntity.getGrade())));
            }else if(currentGrade > bannerGrade){
                tvContent.setText("已达到等级");
                ivLabel.setVisibility(View.GONE);
                tvTitle.setText(gradeitemEntity.getName());
            }else{
                tvContent.setText("未达到等级");
                ivLabel.setVisibility(View.GONE);
                tvTitle.setText(gradeitemEntity.getName());
            }
        }
    };

    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // getItem yields null for a position outside the adapter's data, and such a click is
            // ignored.
            RedPacksEntity item = (RedPacksEntity) adapter.getItem(position);
            if(item == null){
                return;
            }
            cashTipsDialog(item);
        }
    };

    @OnClick({R.id.ibtn_back, R.id.tv_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.tv_right_title:
                // The rules arrive later in showRules, which opens the rules screen.
                mPresenter.getRules();
                break;

        }
    }

    private void getPageData() {
        // showGradeStatusList appends to this list, so it must be emptied first. Otherwise, after
        // a refresh the old adapters would stay at the front and page indexes would point at stale
        // adapters.
        gradeAdapterList.clear();
        mPresenter.getRedTotalPack();

        mPresenter.showRedPackDetailedList(page, 10);

        mPresenter.showGradeStatusList();
    }

    @Override
    public void showError(String errorMsg) {
        // A failed load also stops the refresh spinner; a failed load-more is finished and its
        // page is given back so the next load-more asks for it again.
        refreshLayout.finishRefresh();
        if(refreshLayout.isLoading()){
            page--;
            refreshLayout.finishLoadMore(false);
        }
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void showRedTotalPack(RedPackTotalEntity redPackTotalEntity) {
        if(redPackTotalEntity == null){
            return;
        }
        tvRedpackCount.setText(getString(R.string.grade_red_bum, redPackTotalEntity.getCount()));
        ivGainAmount.setText(getString(R.string.grade_red_rmb, FDUtil.changeF2Y(redPackTotalEntity.getAward())));
        tvCashAmount.setText(getString(R.string.grade_red_rmb, FDUtil.changeF2Y(redPackTotalEntity.getCashed())));
    }

    @Override
    public void showRedPackDetailedList(List<RedPackListEntity> redPackListEntities) {
        // Page 1 replaces the list and ends a refresh. Later pages append and end a load-more.
        if(page == 1){
            refreshLayout.finishRefresh();
            redPackListAdapter.setNewData(redPackListEntities);
        }else{
            redPackListAdapter.addData(redPackListEntities);
            redPackListAdapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore();
        }
        // A null or short page ends paging. For example, 10 items keep load-more on, while 4 items
        // or null turn it off.
        boolean hasNoMore = redPackListEntities == null || (redPackListEntities.size() < 10);
        if(hasNoMore) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void cashWithdrawalSuccess() {
        // After a successful cash-out the whole screen reloads from page 1, and then the success
        // dialog is shown.
        page = 1;
        getPageData();
        withCashSuccessDialog();
    }


    @Override
    public boolean isFullScreen() {
        return false;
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
    public void showGradeStatusList(GradeStatusEntity gradeStatusEntity) {
        if(gradeStatusEntity == null){
            return;
        }
        // Kept for loadBanner, which compares every page against this grade.
        this.gradeStatusEntity = gradeStatusEntity;
        gradesList = gradeStatusEntity.getGrades();
        gradeBanner.setData(R.layout.item_grade_banner, gradesList, null);
        // Builds one adapter per grade so each page index maps to its own adapter. Item clicks in
        // any of them reach onItemChildClickListener.
        for (int i = 0; i < gradesList.size(); i++) {
            GradeRedPackAdapter gradeRedPackAdapter = new GradeRedPackAdapter(R.layout.item_grade_red_pack);
            gradeRedPackAdapter.setOnItemChildClickListener(onItemChildClickListener);
            gradeAdapterList.add(gradeRedPackAdapter);
        }
        // Picks the first grade whose tens match the current grade, requests its brief with that
        // index and moves the banner there. If none matches, no brief is requested here.
        for (int i = 0; i < gradesList.size(); i++) {
            if(gradeStatusEntity.getGrade()/10 ==
                    gradesList.get(i).getId()/10){
                mPresenter.showBriefStatus(i, gradesList.get(i).getId());
                gradeBanner.getViewPager().setCurrentItem(i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommunicateEntity event) {
        // Only this action is handled. Its string value is the code passed to bindWx.
        if (event.getAction().equals("fd_action_Wx_auth_grade_cash")) {
            String code = event.getStrValue();
            mPresenter.bindWx(code);
        }
    }

    @Override
    public void showBriefStatus(int position, BriefEntity briefEntity) {
        // An empty list, as right after getPageData clears it, drops the brief.
        if(gradeAdapterList == null || gradeAdapterList.size() == 0){
            return;
        }
        // position is the index given to the presenter's showBriefStatus, meaning a banner page or
        // a grade index, so it matches gradeAdapterList.
        GradeRedPackAdapter currentGraderedPackAdapter= gradeAdapterList.get(position);
        currentGraderedPackAdapter.setDataList(briefEntity.getCash_award(), briefEntity.getGain_award());
        currentGraderedPackAdapter.setNewData(briefEntity.getRedpacks());

    }

    @Override
    public void showRules(RulesEntity rulesEntity) {
        if(rulesEntity == null){
            return;
        }
        Intent intent = new Intent(this, GradeRulesActivity.class);
        // The entity travels under the key request_data. Because it is passed as an extra,
        // RulesEntity must be a type putExtra accepts, such as Serializable or Parcelable.
        intent.putExtra("request_data", rulesEntity);
        startActivity(intent);
    }

    @Override
    public void bindWxSuccess() {
        // Requests the cash-out again for the red pack stored by cashTipsDialog, using the same
        // arguments the confirm button uses.
        mPresenter.cashAward(1, cashRedPack.getGrade_id());
    }

    private void cashTipsDialog(RedPacksEntity item) {
        // Saved before the dialog so that a later bindWxSuccess can cash the same item.
        cashRedPack = item;
        new DoubleConfirmDialog.DConfirmBuilder()
                .setContext(this)
                .setTitle(getString(R.string.grade_red_pack_count, FDUtil.changeF2Y(item.getRedpack())))
                .setTipMain(getString(R.string.grade_red_pack_cash_tips))
                .setPositive("确认")
                .setNavigate("取消")
                .setmClickListener(new DialogBtnClickListener() {
                    @Override
                    public void onPositive(View view) {
                        mPresenter.cashAward(1, item.getGrade_id());
                    }

                    @Override
                    public void onNavigate(View view) {

                    }
                })
                .build().show();
    }

    private void withCashSuccessDialog() {
        // Informational only, since both button callbacks are empty.
        new CommonErrorDialog.SingleBtnDialogBuilder()
                .setContext(this)
                .setTitle(getString(R.string.grade_red_pack_cash_success))
                .setTipDesc(getString(R.string.grade_red_pack_cash_success_tips))
                .setPositive(getString(R.string.know))
                .setWithdraw(true)
                .setmClickListener(new DialogBtnClickListener() {
                    @Override
                    public void onPositive(View view) {

                    }

                    @Override
                    public void onNavigate(View view) {

                    }
                }).build().show();
    }
}
