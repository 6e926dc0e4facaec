/*
 * Shows a ranking list from the presenter, always asking for page 1 with size 10, on first load
 * and on every pull-to-refresh. If the launching intent carries a TrainingPlanParentEntity, a
 * pinned row above the list shows the current user's rank and duration from it, along with the
 * name and avatar from the stored user info. Without that extra, the pinned row is hidden. Replies
 * arrive in showRankingList, which replaces the whole list, or in rpFailure, which shows a toast.
 */
package com.brilafen.student.trainingplan.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.R;
import com.brilafen.student.analytics.Analytics;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.trainingplan.adapter.RankingListAdapter;
import com.brilafen.student.trainingplan.contract.RankingListContract;
import com.brilafen.student.trainingplan.entity.RankingListEntity;
import com.brilafen.student.trainingplan.entity.TrainingPlanParentEntity;
import com.brilafen.student.trainingplan.presenter.RankingListPresenter;
import com.brilafen.student.util.glide.CircleWithBoarder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class RankingListActivity extends RxBaseActivity<RankingListPresenter> implements RankingListContract.IView {
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Intent key for the optional parcelable TrainingPlanParentEntity that fills the user's own
     * ranking row.
     */
    public final static String REQUEST_DATA="request_data";
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_mine_ranking)
    RelativeLayout rlMineRanking;

    @BindView(R.id.tv_mine_position)
    TextView tvMinePosition;
    @BindView(R.id.iv_head_photo)
    ImageView ivHeadPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_item_minute)
    TextView tvItemMinute;

    private TrainingPlanParentEntity parentEntity;

    private RankingListAdapter rankingListAdapter;

    @Override
    protected void init() {
        tvTitle.setText("排行榜");

        // Null when the extra is absent, and that null decides whether the own-rank row is shown
        // at all.
        parentEntity=getIntent().getParcelableExtra(REQUEST_DATA);
        rlMineRanking.setVisibility(parentEntity!=null?View.VISIBLE:View.GONE);

        if(parentEntity!=null){
            UserEntity userEntity= GlobalSetting.getUserInfo();
            // Without stored user info, the name and avatar keep their layout defaults, but the
            // rank and duration are still filled in.
            if(userEntity!=null){
                tvName.setText(userEntity.getName());

                // Loads the avatar as a bordered circle, with a default photo shown while it loads
                // or if the URL is unusable.
                Glide.with(RankingListActivity.this)
                        .load(userEntity.getAvatar())
                        .transform(new CircleWithBoarder(this))
                        .placeholder(R.mipmap.ic_photo_dark_defult)
                        .into(ivHeadPhoto);
            }

            // A rank of 0 is shown as blank. Any other rank, such as 5, is shown as "5".
            tvMinePosition.setText(parentEntity.getRank()!=0?String.valueOf(parentEntity.getRank()):"");
            // Both branches give the same text for 0, so the duration always shows as its decimal
            // value, for example 30 becomes "30".
            tvItemMinute.setText(parentEntity.getDuration()!=0? String.valueOf(parentEntity.getDuration()):"0");
        }

        rvList.setLayoutManager(new LinearLayoutManager(RankingListActivity.this));
        rankingListAdapter=new RankingListAdapter(R.layout.item_ranking_list);
        rvList.setAdapter(rankingListAdapter);

        View emptyView= LayoutInflater.from(RankingListActivity.this).inflate(R.layout.layout_empty_ranking,null,false);

        rankingListAdapter.setEmptyView(emptyView);

        // Refresh reloads only the first page, and this screen never adds a load-more.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.queryRankingList(1,10);
            }
        });
        mPresenter.queryRankingList(1,10);
    }



    @Override
    protected int getContentViewId() {
        return R.layout.activity_ranking_list;
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public boolean immersiveDark() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onResume(this);
        Analytics.onPageStart(TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPageEnd(TAG);
        Analytics.onPause(this);
    }

    @Override
    public void rpFailure(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    @Override
    public void showRankingList(List<RankingListEntity> list) {
        // Called on the first load too, when no refresh is running. setNewData then replaces every
        // row, and the empty view appears for an empty list.
        refreshLayout.finishRefresh();
        rankingListAdapter.setNewData(list);
    }

    @OnClick(R.id.ibtn_back)
    public void onViewClicked() {
        finish();
    }
}
