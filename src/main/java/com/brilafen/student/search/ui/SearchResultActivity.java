/*
 * Shows search results for the keyword passed in the launching Intent, merging two presenter
 * queries into one list: waiting items (WaitInfoBean under a SearchTitleWaitBean header) and live
 * courses (VideoEntity under a SearchTitleLiveBean header). Each search, refresh or load-more
 * sends both queries with the same page and a size of 10. The two reply callbacks merge their rows
 * into the shared res list that adapter2 displays, and waiting rows stay ahead of live rows
 * whichever reply arrives first. The page field is shared state: both callbacks read it to choose
 * between finishing a refresh or a load-more, and to decide whether to add a header. Tapping a
 * cover opens a course detail screen, and tapping a heart toggles a star through the presenter,
 * whose success callbacks update that row in place.
 */
package com.brilafen.student.search.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.SystemUtil;
import com.brilafen.student.R;
import com.brilafen.student.collection.entity.CollectionEntity;
import com.brilafen.student.collection.ui.CollectionDetailActivity;
import com.brilafen.student.main.entity.VideoEntity;
import com.brilafen.student.main.entity.WaitInfoBean;
import com.brilafen.student.search.adapter.SearchResultAdapter;
import com.brilafen.student.search.adapter.SearchResultAdapter2;
import com.brilafen.student.search.bean.SearchTitleLiveBean;
import com.brilafen.student.search.bean.SearchTitleWaitBean;
import com.brilafen.student.search.bean.SearchWaitBean;
import com.brilafen.student.search.presenter.SearchResultPresenter;
import com.brilafen.student.search.presenter.contact.SearchResultContact;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.brilafen.student.view.FDEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends RxBaseActivity<SearchResultPresenter>
        implements SearchResultContact.IView {

    /**
     * Intent extra key for the keyword; init reads it for the queries and initSearchBox reads it
     * again to prefill the box.
     */
    public static final String REQUEST_PARAMS = "search_keyword_params";

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.et_search)
    FDEditText etSearch;
    @BindView(R.id.rclv_search_result)
    RecyclerView rclvSearchResult;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Keyword reused by refresh and load-more; only a non-blank IME search replaces it.
     */
    private String keyword;
    /**
     * 1-based page index shared by both queries; the callbacks compare it with 1 to pick refresh
     * or load-more handling and to decide whether to add section headers.
     */
    private int page=1;
    private SearchResultAdapter mAdapter;

    private SearchResultAdapter2 adapter2;
    /**
     * Backing list of adapter2, holding headers and both item types; it is cleared before every
     * page-1 query so the callbacks rebuild it rather than duplicate rows.
     */
    private List<MultiItemEntity> res = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_result;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    protected void init() {

        keyword = getIntent().getStringExtra(REQUEST_PARAMS);
        // Order matters: initRecyclerView must create adapter2 over res before initSmartRefresh
        // sends the first queries, whose callbacks notify adapter2.
        initSearchBox();
        initRecyclerView();
        initSmartRefresh();

    }

    /**
     * 搜索框相关
     */
    private void initSearchBox() {
        String params = getIntent().getStringExtra(REQUEST_PARAMS);
        if (!TextUtils.isEmpty(params)) {
            etSearch.setText(params);
        }
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the search action starts a query; the keyboard is hidden even for blank
                // text, and blank text keeps the previous keyword and results.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    String key = etSearch.getText().toString().trim();
                    SystemUtil.hideKeyboard(etSearch,SearchResultActivity.this);
                    if(TextUtils.isEmpty(key)) return false;
                    keyword = key;
                    // Restart at page 1 with an empty list so both callbacks add their headers
                    // again.
                    page=1;
                    res.clear();
                    mPresenter.search(key,page,10);
                    mPresenter.querySearchWait(page,10,key);
                }
                // Returning false leaves the action unconsumed, so default editor handling still
                // runs.
                return false;
            }
        });

    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        adapter2 = new SearchResultAdapter2(res);
        rclvSearchResult.setLayoutManager(new LinearLayoutManager(getContext()));
        rclvSearchResult.setAdapter(adapter2);
        // Only child-view clicks reach this listener; ids not handled in its switch are ignored.
        adapter2.setOnItemChildClickListener(mOnItemClickListener);
        TextView emptyView = (TextView) View.inflate(getContext(), R.layout.empty_talk_layout, null);
        emptyView.setText("暂无内容");
        emptyView.setPadding(0, 0, 0, 0);
        // The adapter shows this while res is empty, for example before the first replies or when
        // both queries return nothing.
        adapter2.setEmptyView(emptyView);

    }

    /**
     * Dispatches by view id; the casts assume a cover tap comes from a VideoEntity row and a heart
     * tap comes from a WaitInfoBean row.
     */
    private BaseQuickAdapter.OnItemChildClickListener mOnItemClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            switch (view.getId()) {
                case R.id.iv_cover_image: {
                    VideoEntity item = (VideoEntity) adapter.getItem(position);
                    Intent intent = new Intent(getContext(), CollectionDetailActivity.class);
                    CollectionEntity collectionEntity = new CollectionEntity();
                    // The detail screen receives the video's category id as the course id, inside
                    // a CollectionEntity stored under request_params.
                    collectionEntity.setCourse_id(item.getCategory_id());
                    intent.putExtra("request_params", collectionEntity);
                    startActivity(intent);
                    break;
                }
                case R.id.hold_video_iv_heart: {
                    WaitInfoBean item = (WaitInfoBean) adapter.getItem(position);
                    heartFullOrNull(position, item);
                    break;
                }
            }
        }
    };

    /**
     * 初始化刷新控件
     */
    private void initSmartRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page is advanced before both queries, so their callbacks see page > 1, finish
                // the load-more, and skip the headers.
                page++;
                mPresenter.search( keyword,page,10);
                mPresenter.querySearchWait(page,10,keyword);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                res.clear();
                mPresenter.search( keyword,page,10);
                mPresenter.querySearchWait(page,10,keyword);
            }
        });

        // 默认刷新一次
        mPresenter.search(keyword, page, 10);
        mPresenter.querySearchWait(page, 10, keyword);
    }

    /**
     * 收藏/取消收藏
     */
    private void heartFullOrNull(int position, WaitInfoBean item) {
        // Without a login the presenter is not called and a login event is posted on FDEventBus.
        // Otherwise the current is_star value and the row position go to the presenter, and the
        // success callbacks use that position to find the row.
        if (FDUtil.isLogin()) {
            mPresenter.changeWaitHeart(item.getWaiting_category_id(), item.getIs_star(), position);
        } else {
            FDEventBus.postEvent("fd_action_login");
        }
    }

    @OnClick(R.id.ibtn_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 生命周期，OnPause
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void searchResult(List<VideoEntity> result) {
        // Both callbacks finish the refresh or load-more indicator, so whichever reply arrives
        // first ends it.
        if(page==1){
            refreshLayout.finishRefresh();
        }else {
            refreshLayout.finishLoadMore();
        }

        // Live rows are always appended at the end of res. On page 1 a SearchTitleLiveBean header
        // comes first, but only for a non-empty result, so an empty page adds nothing.
        List<MultiItemEntity> resAdd = new ArrayList<>();
        if(result!=null&&result.size()>0){
            if(page==1){
                resAdd.add( new SearchTitleLiveBean("已上线课程",2));
            }
            for (VideoEntity videoEntity : result) {
                resAdd.add(videoEntity);
            }

        }
        res.addAll(resAdd);
        adapter2.notifyDataSetChanged();
    }

    @Override
    public void rpQuerySearchSuccess(SearchWaitBean search) {
        if(page==1){
            refreshLayout.finishRefresh();
        }else {
            refreshLayout.finishLoadMore();
        }

        List<MultiItemEntity> resAdd = new ArrayList<>();
        if(search!=null&&search.getData().size()>0){
            if(page==1){
                resAdd.add( new SearchTitleWaitBean("待拍舞蹈",1));
            }

            for (WaitInfoBean waitInfoBean : search.getData()) {
                resAdd.add(waitInfoBean);
            }
        }
        // On page 1 the waiting block and its header are inserted at index 0, so they sit above
        // the live rows even when the live reply came first.
        if(page==1){
            res.addAll(0,resAdd);
        }else{
            // Later pages go in at the end of the waiting block, just before the first live-course
            // row, or at the end of the list when there is no live-course row.
            int index = res.size();
            // Example: with res = [waitHeader, w1, w2, liveHeader, v1], the loop stops at i = 3,
            // so page-2 waiting items land between w2 and liveHeader.
            for (int i = 0; i < res.size(); i++) {
                if (res.get(i) instanceof SearchTitleLiveBean || res.get(i) instanceof VideoEntity) {
                    index = i;
                    break;
                }
            }
            res.addAll(index,resAdd);
        }
        adapter2.notifyDataSetChanged();
    }

    @Override
    public void showError(String errorMsg) {
        // The failing request is not identified here, so both the refresh and the load-more are
        // finished as unsuccessful.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void rpChangeHeartFullSuccess(int position) {
        // Updates the bean in place by marking it starred and raising its count by one, then
        // redraws only that row; position must still point to the same WaitInfoBean in res.
        WaitInfoBean data = (WaitInfoBean) adapter2.getItem(position);
        data.setIs_star(1);
        data.setStar(data.getStar()+1);
        adapter2.notifyItemChanged(position);
    }

    @Override
    public void rpChangeHeartNullSuccess(int position) {
        // Same as the starred case but reversed: clears is_star and lowers the count by one.
        WaitInfoBean data = (WaitInfoBean) adapter2.getItem(position);
        data.setIs_star(0);
        data.setStar(data.getStar()-1);
        adapter2.notifyItemChanged(position);
    }
}
