/*
 * Shows the search entry screen: a text box, a list of recent searches and a two-column grid of
 * hot words, both filled from SearchPresenter when the screen starts. Submitting the keyboard's
 * search action, or tapping a history or hot word, goes through startSearchActivity. That method
 * puts the keyword at the front of the in-memory history, hides the keyboard and opens
 * SearchResultActivity with the keyword as an extra. Presenter callbacks add to the two list
 * fields and then notify the matching adapter.
 */
package com.brilafen.student.search.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.SystemUtil;
import com.brilafen.student.R;
import com.brilafen.student.search.adapter.HotSearchAdapter;
import com.brilafen.student.search.adapter.SearchHistoryAdapter;
import com.brilafen.student.search.presenter.SearchPresenter;
import com.brilafen.student.search.presenter.contact.SearchContact;
import com.brilafen.student.view.FDEditText;
import com.brilafen.student.view.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends RxBaseActivity<SearchPresenter> implements SearchContact.IView {

    @BindView(R.id.et_search)
    FDEditText etSearch;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.rclv_search_history)
    RecyclerView rclvSearchHistory;
    @BindView(R.id.rclv_search_recommend)
    RecyclerView rclvSearchRecommend;
    @BindView(R.id.ll_search_recommend)
    LinearLayout llSearchRecommend;
    @BindView(R.id.ll_search_history)
    LinearLayout llSearchHistory;

    private SearchHistoryAdapter mSearchHistoryAdapter;
    private HotSearchAdapter mHotSearchAdapter;

    /**
     * Both lists are created in init, before any request is started.
     */
    private List<String> searchHistories;
    private List<String> hotSearchList;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected void init() {
        initSearchHistory();
        initHotSearch();
        initSearchBox();
        //请求
        mPresenter.getHistoryWord();
        mPresenter.getHotWord();
    }

    private void initSearchBox() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false for other actions or for blank text leaves the key to default
                // handling; the text is trimmed first, so a box holding only spaces counts as
                // blank.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                String keyword = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    return false;
                }
                startSearchActivity(keyword);
                return true;
            }
        });
    }

    /**
     * 初始化搜索历史
     */
    private void initSearchHistory() {
        searchHistories = new ArrayList<>();
        // The adapter is built on searchHistories itself, which is why later changes to that list
        // only need notifyDataSetChanged.
        mSearchHistoryAdapter = new SearchHistoryAdapter(R.layout.item_search_history, searchHistories);
        FlowLayoutManager manager = new FlowLayoutManager();
        rclvSearchHistory.setNestedScrollingEnabled(false);
        rclvSearchHistory.setHasFixedSize(true);
        rclvSearchHistory.setLayoutManager(manager);
        rclvSearchHistory.setAdapter(mSearchHistoryAdapter);
        mSearchHistoryAdapter.setOnItemClickListener(mHistoryItemClickListener);
    }

    /**
     * 初始化热搜
     */
    private void initHotSearch() {
        hotSearchList = new ArrayList<>();
        mHotSearchAdapter = new HotSearchAdapter(R.layout.item_hot_search, hotSearchList);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rclvSearchRecommend.setHasFixedSize(true);
        rclvSearchRecommend.setLayoutManager(manager);
        rclvSearchRecommend.setAdapter(mHotSearchAdapter);
        mHotSearchAdapter.setOnItemClickListener(mHotItemClickListener);
    }

    private BaseQuickAdapter.OnItemClickListener mHistoryItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Positions outside the list are ignored instead of letting get throw.
            if (position < 0 | position >= searchHistories.size()) {
                return;
            }
            String keyword = searchHistories.get(position);
            startSearchActivity(keyword);
        }
    };

    private BaseQuickAdapter.OnItemClickListener mHotItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (position < 0 | position >= hotSearchList.size()) {
                return;
            }
            String keyword = hotSearchList.get(position);
            startSearchActivity(keyword);
        }
    };

    @Override
    public void showHotWord(List<String> bean) {
        if (bean == null || bean.size() == 0) {
            return;
        }
        // New words are appended to whatever the list already holds; a null or empty reply leaves
        // the grid unchanged.
        hotSearchList.addAll(bean);
        mHotSearchAdapter.notifyDataSetChanged();
    }

    @Override
    public void showHistoryWord(List<String> bean) {
        // An empty or missing history hides the whole history section rather than showing an empty
        // list.
        if (bean == null || bean.size() == 0) {
            llSearchHistory.setVisibility(View.GONE);
            return;
        }
        llSearchHistory.setVisibility(View.VISIBLE);
        searchHistories.addAll(bean);
        mSearchHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String bean) {
        Toast.makeText(this, bean, Toast.LENGTH_LONG).show();
    }

    private void startSearchActivity(String keyword) {
        // After init the list is never null, so the else branch is the one normally taken.
        if (searchHistories == null) {
            searchHistories = new ArrayList<>();
            searchHistories.add(keyword);
        } else {
            // The keyword goes to the front and only one entry is dropped from the end, which caps
            // a list of five or fewer at five. For example, with a,b,c,d,e, searching f gives
            // f,a,b,c,d. Repeats are not merged, so searching a next gives a,f,a,b,c.
            searchHistories.add(0, keyword);
            if (searchHistories.size() > 5) {
                searchHistories.remove(searchHistories.size()-1);
            }
            // The section is shown here because an empty history reply may have hidden it.
            llSearchHistory.setVisibility(View.VISIBLE);
        }
        mSearchHistoryAdapter.notifyDataSetChanged();
        SystemUtil.hideKeyboard(etSearch, this);
        Intent intent = new Intent(this,SearchResultActivity.class);
        intent.putExtra("search_keyword_params",keyword);
        startActivity(intent);
    }

    @OnClick(R.id.btn_cancel)
    public void onViewClicked() {
        etSearch.setText("");
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }
}
