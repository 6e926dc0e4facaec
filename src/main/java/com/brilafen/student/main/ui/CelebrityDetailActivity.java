/*
 * Shows a celebrity's profile header above a two-column staggered grid of their videos, loaded ten
 * at a time. init reads the CelebrityEntity from the launching intent, fills the header, sets up
 * the list and asks the presenter for page 1; the presenter answers through showIndexList or
 * showError. The shared page field links those callbacks to the refresh and load-more gestures. It
 * decides whether results replace or extend the list, and it is rolled back when a later page
 * fails. Scroll events from the outer scroll view show the small title-bar avatar and name once
 * the header has been scrolled past.
 */
package com.brilafen.student.main.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.main.adapter.CelebrityDetailAdapter;
import com.brilafen.student.main.entity.CelebrityEntity;
import com.brilafen.student.main.entity.ExtraEntity;
import com.brilafen.student.main.entity.VideoEntity;
import com.brilafen.student.main.presenter.CelebrityDetailPresenter;
import com.brilafen.student.main.presenter.contact.CelebrityDetailContact;
import com.brilafen.student.util.glide.CircleWithBoarder;
import com.brilafen.student.view.ObservableScrollView;
import com.brilafen.student.view.ObservableStaggeredGridLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CelebrityDetailActivity extends RxBaseActivity<CelebrityDetailPresenter> implements CelebrityDetailContact.IView, ObservableScrollView.OnObservableScrollViewListener {

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.iv_avatar_small)
    ImageView ivAvatar;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_titlebar)
    LinearLayout llTitlebar;
    @BindView(R.id.iv_big_avatar)
    ImageView ivBigAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_topview)
    LinearLayout llTopview;
    @BindView(R.id.sv_obscrollView)
    ObservableScrollView svObscrollView;
    @BindView(R.id.tv_douyin_acount)
    TextView tvDouyinAcount;
    @BindView(R.id.iv_icon)
    ImageView icIcon;

    /**
     * Two-column vertical layout manager for the video grid, created in init.
     */
    private ObservableStaggeredGridLayoutManager staggeredGridLayoutManager;

    private CelebrityDetailAdapter adapter;
    /**
     * Profile passed in by the caller under ACTION_CELEBRITY; when it is null, init stops before
     * building anything.
     */
    private CelebrityEntity celebrityEntity;
    /**
     * Height in pixels of the header view, measured on its first layout; scroll offsets at or past
     * it reveal the title-bar avatar and name.
     */
    private int mHeight;
    /**
     * One-based index of the page last requested; each request asks for 10 items.
     */
    private int page = 1;

    String json = "[{\"category_id\":300070,\"name\":\"长恨歌\",\"demo\":\"http://video.dance-school.example/hls_demo/1560332215628690000pt092ydx.m3u8\",\"desc\":\"\",\"plan_hours\":5,\"cost\":200,\"demo_img\":\"http://image.dance-school.example/demo/image/1559835319109904000759z53sf.jpg\",\"demo_h\":1920,\"demo_w\":1080,\"tag\":[\"中国风\",\"初级\",\"5节课\"],\"class_person\":2,\"is_bookmark\":1,\"comment_count\":19},{\"category_id\":300015,\"name\":\"牵丝戏\",\"demo\":\"http://video.dance-school.example/hls_demo/15603322116083750003ijkls3m.m3u8\",\"desc\":\"初看只是红尘戏，再看已是戏中人\",\"plan_hours\":5,\"cost\":200,\"demo_img\":\"http://image.dance-school.example/demo/image/1559198149042347000s69ubmxq.jpg\",\"demo_h\":1080,\"demo_w\":1920,\"tag\":[\"中国风\",\"零基础\",\"5节课\"],\"class_person\":2,\"is_bookmark\":0,\"comment_count\":1},{\"category_id\":300032,\"name\":\"十里桃花\",\"demo\":\"http://video.dance-school.example/hls_demo/156033221254234800081klyphh.m3u8\",\"desc\":\"愿大风吹过，吹散十里桃花\",\"plan_hours\":7,\"cost\":280,\"demo_img\":\"http://image.dance-school.example/demo/image/1559198154254927000wbpamnbc.jpg\",\"demo_h\":1080,\"demo_w\":1920,\"tag\":[\"中国风\",\"零基础\",\"7节课\"],\"class_person\":2,\"is_bookmark\":0,\"comment_count\":1},{\"category_id\":300070,\"name\":\"长恨歌\",\"demo\":\"http://video.dance-school.example/hls_demo/1560332215628690000pt092ydx.m3u8\",\"desc\":\"\",\"plan_hours\":5,\"cost\":200,\"demo_img\":\"http://image.dance-school.example/demo/image/1559835319109904000759z53sf.jpg\",\"demo_h\":1920,\"demo_w\":1080,\"tag\":[\"中国风\",\"初级\",\"5节课\"],\"class_person\":2,\"is_bookmark\":1,\"comment_count\":19},{\"category_id\":300015,\"name\":\"牵丝戏\",\"demo\":\"http://video.dance-school.example/hls_demo/15603322116083750003ijkls3m.m3u8\",\"desc\":\"初看只是红尘戏，再看已是戏中人\",\"plan_hours\":5,\"cost\":200,\"demo_img\":\"http://image.dance-school.example/demo/image/1559198149042347000s69ubmxq.jpg\",\"demo_h\":1080,\"demo_w\":1920,\"tag\":[\"中国风\",\"零基础\",\"5节课\"],\"class_person\":2,\"is_bookmark\":0,\"comment_count\":1},{\"category_id\":300032,\"name\":\"十里桃花\",\"demo\":\"http://video.dance-school.example/hls_demo/156033221254234800081klyphh.m3u8\",\"desc\":\"愿大风吹过，吹散十里桃花\",\"plan_hours\":7,\"cost\":280,\"demo_img\":\"http://image.dance-school.example/demo/image/1559198154254927000wbpamnbc.jpg\",\"demo_h\":1080,\"demo_w\":1920,\"tag\":[\"中国风\",\"零基础\",\"7节课\"],\"class_person\":2,\"is_bookmark\":0,\"comment_count\":1}]";

    /**
     * Intent extra key under which callers put the Parcelable CelebrityEntity read in init.
     */
    public static final String ACTION_CELEBRITY = "action_celebrity";

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean immersiveDark() {
        return false;
    }

    @Override
    protected void init() {
        // Without a profile there is no uid to query and no name to show, so the screen stays
        // empty and no request is made.
        celebrityEntity = getIntent().getParcelableExtra(ACTION_CELEBRITY);
        if (celebrityEntity == null) return;
        ViewTreeObserver vto = llTopview.getViewTreeObserver();
        if (vto != null) {
            // The header height is only known after layout, so it is read in a one-shot global
            // layout listener.
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed at once so later layout passes don't measure again or register the
                    // scroll listener again.
                    llTopview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    mHeight = llTopview.getHeight();
                    // Registered only after mHeight is set, so scroll callbacks never compare
                    // against an unmeasured height of 0.
                    svObscrollView.setOnObservableScrollViewListener(CelebrityDetailActivity.this);
                }
            });
        }
        staggeredGridLayoutManager = new ObservableStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL, this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // With change animations off and zero duration, the notifyDataSetChanged in showIndexList
        // redraws items in place instead of animating them.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        adapter = new CelebrityDetailAdapter(R.layout.item_celebrity_detail);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(mOnItemClickListener);
        // Shown by the adapter when the list has no items; the tips string is formatted with the
        // celebrity's name.
        View empty = LayoutInflater.from(this).inflate(R.layout.layout_celebrity_empty, null, false);
        TextView tvEmpty = empty.findViewById(R.id.tv_empty_tips);
        tvEmpty.setText(getString(R.string.celebrity_empty_tips, celebrityEntity.getName()));
        adapter.setEmptyView(empty);
        // Pull-to-refresh and load-more both adjust page and then call getListData.
        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);

        // Footer appended below the grid items.
        View footView = LayoutInflater.from(this).inflate(R.layout.layout_celebrity_foot, null);
        adapter.addFooterView(footView);


        // The same avatar is loaded twice, into the small title-bar image and the large header
        // image; each is cropped by CircleWithBoarder and shows a placeholder until it loads.
        Glide.with(this)
                .load(celebrityEntity.getAvatar())
                .transform(new BitmapTransformation[]{(new CircleWithBoarder(this))})
                .placeholder(R.mipmap.ic_photo_dark_defult)
                .into(ivAvatar);
        Glide.with(this)
                .load(celebrityEntity.getAvatar())
                .transform(new BitmapTransformation[]{(new CircleWithBoarder(this))})
                .placeholder(R.mipmap.ic_photo_dark_defult)
                .into(ivBigAvatar);

        // The platform icon is loaded only when a third-party account exists; otherwise icIcon
        // keeps whatever the layout gives it.
        if (celebrityEntity.getThird_part_account() != null) {
            Glide.with(this)
                    .load(celebrityEntity.getThird_part_account().getPlatform_icon())
                    .into(icIcon);
        }

        tvName.setText(celebrityEntity.getName());
        tvTitleName.setText(celebrityEntity.getName());
        // The text joins the account's platform, a fixed label and its id. The view is hidden when
        // there is no account or its id is empty: an account with id "" leaves tvDouyinAcount
        // GONE.
        tvDouyinAcount.setText(celebrityEntity.getThird_part_account() != null ? (celebrityEntity.getThird_part_account().getPlatform() + "号:" + celebrityEntity.getThird_part_account().getId()) : "");
        tvDouyinAcount.setVisibility(celebrityEntity.getThird_part_account() == null || TextUtils.isEmpty(celebrityEntity.getThird_part_account().getId()) ? View.GONE : View.VISIBLE);
        // First request; page is still 1 here, so the result replaces the adapter's data.
        getListData();
    }

    private void getListData() {
        // Requests page `page`, size 10, for this celebrity's uid; the size must match the 10 that
        // showIndexList uses to detect the last page.
        mPresenter.getIndexList(0,0,celebrityEntity.getUid(),page,10);
    }


    OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Advances before requesting; showError undoes this increment if the page fails.
            page++;
            getListData();
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Resetting to 1 makes showIndexList replace the list rather than append to it.
            page = 1;
            getListData();
        }
    };

    BaseQuickAdapter.OnItemClickListener mOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Opens CourseDetailListActivity and packs into an ExtraEntity the adapter's current
            // items, the tapped position, the current page and the celebrity uid.
            Intent intent = new Intent(CelebrityDetailActivity.this, CourseDetailListActivity.class);
            intent.putExtra("request_extra_params", new ExtraEntity(adapter.getData(),  1, position, page, null, null, celebrityEntity.getUid(), ""));
            startActivity(intent);
        }
    };

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_celebrity_detail;
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
        // Page 1 means a refresh was pending. Otherwise a load-more failed, and page steps back so
        // the next load-more asks for the same page again: a failure on page 3 leaves page at 2.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            page--;
        }
    }

    @Override
    public void showIndexList(List<VideoEntity> videoEntityList) {
        // Page 1 replaces the whole list and later pages append; the matching spinner is stopped
        // in each case.
        if (page == 1) {
            refreshLayout.finishRefresh();
            adapter.setNewData(videoEntityList);
        } else {
            refreshLayout.finishLoadMore();
            adapter.addData(videoEntityList);
        }
        // A short page marks the end. With page size 10, a reply of 7 items (or null) turns
        // further load-more off, while a full 10 keeps it on.
        boolean noMore = videoEntityList == null || videoEntityList.size() < 10;
        refreshLayout.setNoMoreData(noMore);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.ibtn_back)
    public void onViewClicked() {
        finish();
    }

    // Show the small avatar and title only once the top view has been scrolled past
    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
        // Both lower branches hide. For mHeight 300, t = 0 or 150 hides the title-bar avatar and
        // name, while t = 300 or more shows them.
        if (t <= 0) {
            isVisibility(false);
        } else if (t > 0 && t < mHeight) {
            isVisibility(false);
        } else {
            isVisibility(true);
        }

    }

    /**
     * Sets the small avatar and title name to VISIBLE when b is true and GONE otherwise.
     */
    private void isVisibility(boolean b) {
        ivAvatar.setVisibility(b ? View.VISIBLE : View.GONE);
        tvTitleName.setVisibility(b ? View.VISIBLE : View.GONE);
    }


}
