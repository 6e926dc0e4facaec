/*
 * Shows a paged, searchable recipe list in a fragment that is the view of the food presenter. The
 * fragment keeps the current keywords and page number as shared state. Pull-to-refresh, load-more,
 * picking a suggestion, the keyboard search key and the clear button each set them and then
 * request a page of 10. Later, showFoodList and showError read page to decide between replacing
 * the list, appending to it or rolling page back. Typing in the search box asks the presenter for
 * suggestions, which fill the drop-down adapter, and tapping a recipe toggles its expanded state.
 */
package com.brilafen.student.food.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.mvp.base.RxBaseFragment;
import com.brilafen.mvp.utils.SystemUtil;
import com.brilafen.student.R;
import com.brilafen.student.analytics.Analytics;
import com.brilafen.student.food.adapter.AutoComplteAdapter;
import com.brilafen.student.food.adapter.FoodAdapter;
import com.brilafen.student.food.entity.FoodEntity;
import com.brilafen.student.food.presenter.FoodPresenter;
import com.brilafen.student.food.presenter.contact.FoodContact;
import com.brilafen.student.util.AnalyticsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 菜谱首页类
 */
public class FoodFragment extends RxBaseFragment<FoodPresenter> implements FoodContact.IView {

    /**
     * The class's simple name, used as the page name that onResume and onPause pass to Analytics.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Null until a search or the clear button sets it, so the first request made in init passes
     * null keywords; the clear button sets it to an empty string instead.
     */
    private String keywords;
    /**
     * One-based number of the page most recently requested; 1 means the next result replaces the
     * list, anything larger means it is appended.
     */
    private int page = 1;
    private FoodAdapter mAdapter;
    private AutoComplteAdapter mAutoCompleteAdapter;

    @BindView(R.id.actv_search)
    AppCompatAutoCompleteTextView actvSearch;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.rcv_food)
    RecyclerView rcvFood;
    @BindView(R.id.smt_refresh)
    SmartRefreshLayout smtRefresh;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_food;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void init() {
        // 设置列表布局为列式布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvFood.setLayoutManager(layoutManager);

        mAdapter = new FoodAdapter(R.layout.item_food);
        rcvFood.setAdapter(mAdapter);

        // 添加菜谱列表项点击侦听
        mAdapter.setOnItemClickListener(onItemClickListener);

        // 添加下拉刷新及上拉加载更多的监听
        smtRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before the request so that showFoodList sees page 1 and replaces the rows
                // instead of appending to them.
                page = 1;
                // 下拉刷新时，加载第1页数据
                mPresenter.getFoodList(keywords, page, 10);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; if it fails, showError steps it back.
                page += 1;
                // 上拉加载更多时，加载下一页数据
                mPresenter.getFoodList(keywords, page, 10);
            }
        });


        // 添加菜谱搜索框的文本改变侦听，随着文字的输入，去获取菜谱搜索建议并进行显示
        actvSearch.addTextChangedListener(mTextWacher);

        // 为菜谱搜索框设置下拉的菜谱搜索建议的适配器
        mAutoCompleteAdapter = new AutoComplteAdapter(getActivity(), R.layout.item_food_search);
        actvSearch.setAdapter(mAutoCompleteAdapter);
        actvSearch.setDropDownBackgroundResource(R.drawable.shape_food_drop);
        // Places the drop-down 10dp below the search box, converted to pixels for the current
        // screen density.
        actvSearch.setDropDownVerticalOffset(SystemUtil.dp2px(getActivity(), 10));
        actvSearch.setOnItemClickListener(onSugItemClickListener);

        // 设置菜谱搜索框的键盘软件搜索事件监听
        actvSearch.setOnEditorActionListener(onSearchKeyboardActionListener);

        // 用默认参数搜索菜谱列表（第1页）
        mPresenter.getFoodList(keywords, page, 10);
    }

    /**
     * 用于展示菜谱列表
     * @param foodList 菜谱实体类列表
     */
    @Override
    public void showFoodList(List<FoodEntity> foodList) {
        // Reads the page field set just before each request; after two load-mores page is 3, so
        // the new items go after the 20 already shown.
        if (page == 1) {    // 如果是第一页直接显示结果
            smtRefresh.finishRefresh();
            // Replaces every row, which also drops the rows of an earlier search.
            mAdapter.setNewData(foodList);
        } else {            // 如果不是第一页显示结果追加到原来列表的后面
            // A null result on a later page leaves the existing rows untouched, but the load-more
            // indicator is still finished.
            if (foodList != null) mAdapter.addData(foodList);
            smtRefresh.finishLoadMore();
        }
        // 根据后端返回的结果列表设置列表是否没有更多数据
        boolean noMore = foodList == null || foodList.size() < 10 ? true : false;
        if (noMore) {
            // Load-more stays off until resetNoMoreData, which the clear button calls before its
            // new request.
            smtRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 获取错误时用于显示错误
     * @param errMsg 错误消息
     */
    @Override
    public void showError(String errMsg) {
        // Only a failed load-more (layout in the Loading state) past the first page rolls page
        // back; e.g. a failed page 3 leaves page at 2, so the next pull-up asks for page 3 again.
        if (smtRefresh.getState() == RefreshState.Loading && page > 1) {
            page -= 1;
        }
        // Both indicators are finished, because an error can answer either a refresh or a
        // load-more.
        smtRefresh.finishRefresh();
        smtRefresh.finishLoadMore();
        Toast.makeText(getActivity(), errMsg, Toast.LENGTH_LONG).show();
    }

    /**
     * 显示搜索建议
     * @param sugList 用户搜索建议列表
     */
    @Override
    public void showSuggestion(List<String> sugList) {
        // The suggestion drop-down shows only this latest list.
        mAutoCompleteAdapter.newData(sugList);
    }


    // 菜谱搜索关键词文本显示改变的侦听器
    private TextWatcher mTextWacher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // 文本改变后，根据当前输入的文本显示或隐藏“清除”按钮，并获取最新的搜索建议
        @Override
        public void afterTextChanged(Editable s) {
            if (s == null) return;

            // tvClear is null once the view bindings are unbound, so a text change after that is
            // ignored.
            if (tvClear == null) return;
            // Trimmed so that whitespace-only input counts as empty; e.g. "  " gives length 0,
            // hides the clear button and requests no suggestions.
            String content = s.toString().trim();
            int len = content.length();
            if (len > 0) {
                // 如果当前用户输入的菜谱关键词文本不为空，则显示“清除”
                tvClear.setVisibility(View.VISIBLE);
                // 随着输入获取最新的用户搜索建议
                mPresenter.getSuggestion(content);
            } else {
                // 如果用户当前输入的菜谱搜索关键词文本为空，则隐藏“清除”
                tvClear.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 点击搜索建议后，用其关键词查询菜谱列表
     */
    private AdapterView.OnItemClickListener onSugItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Skips clicks whose position lies past the adapter's current item count.
            if (position < mAutoCompleteAdapter.getCount()) {
                String strSugKw = (String) mAutoCompleteAdapter.getItem(position);
                keywords = strSugKw;
                // A new keyword starts again from page 1, so showFoodList replaces the list.
                page = 1;
                // 根据用户选择的建议关键词去查询新的菜谱列表
                mPresenter.getFoodList(keywords, page, 10);

                // 点击后隐藏键盘
                SystemUtil.hideKeyboard(actvSearch, getActivity());

                // 用户行为分析统计
                AnalyticsUtils.onFoodSearch(getActivity());
            }
        }
    };

    /**
     * 手机键盘查询事件侦听，按软键盘“搜索”后查询菜谱列表
     */
    private TextView.OnEditorActionListener onSearchKeyboardActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) { // 如果用户点的是软键盘的“搜索”按钮
                // Uses the trimmed typed text, which may be empty, so an empty box searches with
                // an empty string.
                String strKeywords = actvSearch.getText().toString().trim();
                keywords = strKeywords;
                page = 1;

                // 根据用户输入的关键词进行菜谱列表查询
                actvSearch.dismissDropDown();
                // 隐藏键盘
                SystemUtil.hideKeyboard(actvSearch, getActivity());
                mPresenter.getFoodList(keywords, page, 10);

                // 用户行为分析统计
                AnalyticsUtils.onFoodSearch(getActivity());

                // Returning true consumes the search action; any other action returns false and
                // keeps its default handling.
                return true;
            }
            return false;
        }
    };

    private BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        // 列表项点击时，进行菜谱详情与做菜步骤的展开与折叠动态
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            FoodEntity foodEntity = (FoodEntity) adapter.getItem(position);
            // Flips the stored expanded flag and rebinds only this position, passing the payload
            // string to the adapter.
            foodEntity.setExpand(!foodEntity.isExpand());
            adapter.notifyItemChanged(position, "payload_refresh");
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        Analytics.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        // The analytics page end is recorded before the superclass pause runs, mirroring the start
        // recorded after the superclass resume.
        Analytics.onPageEnd(TAG);
        super.onPause();
    }

    @OnClick(R.id.tv_clear)
    public void onViewClicked() {
        // 当“清除”点击时，清空搜索关键词、建议列表并刷新菜谱列表
        page = 1;
        // An empty string rather than null, so later requests carry empty keywords.
        keywords = "";
        // Clearing the text also fires afterTextChanged, which sees length 0 and requests no
        // suggestion.
        actvSearch.setText(keywords);
        tvClear.setVisibility(View.GONE);
        // Turns load-more back on in case an earlier short page disabled it.
        smtRefresh.resetNoMoreData();
        mPresenter.getFoodList(keywords, page, 10);
        // Passes null to the suggestion adapter to empty its drop-down.
        mAutoCompleteAdapter.newData(null);
    }
}
