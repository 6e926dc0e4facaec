/*
 * Shows a paged list of bean records under a header that holds the balance, a usage link and a
 * recharge button. init loads page 1 with a page size of 10 and asks for the user info.
 * Pull-to-refresh resets to page 1 and load-more advances the page. The shared page field then
 * tells showBeans whether to replace or append, and tells showError whether to step back. Item
 * buttons either ask the presenter to re-share a record or, after a confirm dialog, roll back a
 * gift, which marks that row as revoked and asks for the user info again.
 */
package com.brilafen.student.profile.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.student.R;
import com.brilafen.student.profile.adapter.BeanAdapter;
import com.brilafen.student.profile.entity.BeanEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.ShareEntity;
import com.brilafen.student.profile.presenter.BeansPresenter;
import com.brilafen.student.profile.presenter.contact.BeansContact;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.brilafen.student.view.dialog.DialogBtnClickListener;
import com.brilafen.student.view.dialog.DoubleConfirmDialog;
import com.brilafen.student.wxapi.WxUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class BeansActivity extends RxBaseActivity<BeansPresenter> implements BeansContact.IView{

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private BeanAdapter mAdapter;
    /**
     * Number of the last page requested; when it is 1, the next result replaces the list instead
     * of being appended.
     */
    private int page = 1;

    @Override
    protected void init() {
        tvTitle.setText(getString(R.string.bean_title));

        initRecyclerView();
        // Page size 10 here must match the end-of-data threshold in showBeans.
        mPresenter.getBeanList(page, 10);

        mPresenter.getUserInfo();
    }

    private TextView tvUsage;
    private Button btnRecharge;
    private View headerView;
    private TextView tvTotalBeans;
    private void initRecyclerView() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; showError steps it back if the load
                // fails.
                page = page + 1;
                mPresenter.getBeanList(page, 10);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getBeanList(page, 10);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        mAdapter = new BeanAdapter(R.layout.item_bean);
        recyclerView.setAdapter(mAdapter);

        // The header is built once and added to the adapter, so data position n sits at adapter
        // position n + 1.
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_bean_header, null);
        tvUsage = headerView.findViewById(R.id.tv_usage);
        btnRecharge = headerView.findViewById(R.id.btn_recharge);
        mAdapter.setOnItemChildClickListener(OnItemChildClickListener);
        tvTotalBeans = headerView.findViewById(R.id.tv_total_beans);
        tvUsage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BeansActivity.this, BeanUsageActivity.class);
                intent.putExtra("type_usage", "type_bean");
                BeansActivity.this.startActivity(intent);
            }
        });
        btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recharge opens nothing here; it only posts an event string for a subscriber to
                // handle.
                FDEventBus.postEvent("fd_action_to_pay");

            }
        }); //充值按钮
        mAdapter.addHeaderView(headerView);


    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_beans;
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        // Only a failed load-more rolls the page back. If loading page 3 fails, page returns to 2,
        // so the next load-more asks for 3 again. A failed refresh leaves page at 1.
        if (refreshLayout.getState() == RefreshState.Loading && page > 1) {
            page = page - 1;
        }
        refreshLayout.finishRefresh();
        // Both finishers are called because the failure may belong to either a refresh or a
        // load-more.
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void showBeans(List<BeanEntity> beans) {
        // The mode comes from the page field, not from the response, so page must still hold the
        // number that produced this list.
        if (page == 1) {
            mAdapter.setNewData(beans);
            refreshLayout.finishRefresh();
        } else {
            mAdapter.addData(beans);
            refreshLayout.finishLoadMore(true);
        }
        // Fewer than 10 rows means the last page was reached. With 7 rows load-more is turned off;
        // with exactly 10 it stays on, and a null list also counts as the end.
        boolean loadAll = beans == null || beans.size() < 10;
        refreshLayout.setNoMoreData(loadAll);
        // The empty footer appears only when the whole adapter list is empty, and removing footers
        // first keeps it from being added twice.
        if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
            mAdapter.removeAllFooterView();
            mAdapter.addFooterView(LayoutInflater.from(this).inflate(R.layout.layout_bean_empty, null, false));
        } else {
            mAdapter.removeAllFooterView();
        }
    }

    private BaseQuickAdapter.OnItemChildClickListener OnItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // When getItem yields null, both actions fall back to a type id of 0.
            BeanEntity item = (BeanEntity) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.btn_repeat: {
                    mPresenter.repeatShare(item != null ? item.getType_id() : 0);
                    break;
                }
                case R.id.btn_rollback: {
                    // The position travels through the dialog and the presenter so that
                    // rollBackResult can update the same row.
                    doubleConfirm(item != null ? item.getType_id() : 0, position);
                    break;
                }
                default:
            }
        }
    };

    @OnClick(R.id.ibtn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLeftBean(int beans) {
        // Writes into the header view, which exists only after initRecyclerView has run.
        tvTotalBeans.setText(String.valueOf(beans));
    }


    @Override
    public void rollBackResult(RespMsgEntity result, int position) {
        /* 将这条数据标记为已撤销 */
        BeanEntity beanEntity = mAdapter.getData().get(position);
        beanEntity.setType(14);
        beanEntity.setLabel("已撤销");
        beanEntity.setCost("");
        mAdapter.getData().set(position, beanEntity);
        // Position is a data index, but the adapter counts the header first. Data row 4 is
        // therefore redrawn at adapter position 5.
        mAdapter.notifyItemChanged(position + 1);

        //刷新信息
        mPresenter.getUserInfo();

        //通知刷新
        FDEventBus.postEvent("fd_refresh_user_info");
    }

    @Override
    public void repeatShare(ShareEntity entity) {
        // A null entity means there is nothing to share, so no share is started.
        if (entity == null) {
            /**
             * 暂无分享连接
             */
            return;
        }
        WxUtils instance = WxUtils.getInstance();
        // Shares the entity's title, app id, image and path as a mini-program, using the release
        // type.
        instance.shareToMiniProgram(entity.getTitle(), entity.getAppid(), entity.getShare_image(),
                entity.getPath(), WxUtils.MINI_TYPE_RELEASE, "");
    }

    @Override
    public boolean immersiveDark() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    private void doubleConfirm(int type_id, int position) {
        // Nothing is rolled back until the positive button is pressed; the cancel callback does
        // nothing.
        new DoubleConfirmDialog.DConfirmBuilder()
                .setContext(this)
                .setTitle("确定撤回") //标题
                .setPositive(getString(R.string.commit))
                .setNavigate(getString(R.string.cancle))
                .setTipDesc("是否撤回赠送好友") //提示描述
                .setmClickListener(new DialogBtnClickListener() {
                    @Override
                    public void onPositive(View view) {
                        mPresenter.rollbackGiven(type_id, position);
                    }

                    @Override
                    public void onNavigate(View view) {

                    }
                })
                .build()
                .show();
    }
}
