/*
 * Hosts two tabbed pages of liked content, a CollectionFragment and a CollectFindFragment, in a
 * ViewPager. init sets the title and builds the tabs; the selected tab is drawn with a custom
 * inflated TextView and the others fall back to the default look. The activity also implements the
 * CollectionContact view, showing errors as toasts, and reports page start and end to Analytics on
 * resume and pause, named by its simple class name.
 */
package com.brilafen.student.collection.ui;

import android.content.Context;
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
import com.brilafen.student.collection.entity.CollectionEntity;
import com.brilafen.student.collection.presenter.CollectionPresenter;
import com.brilafen.student.collection.presenter.contact.CollectionContact;
import com.brilafen.student.main.adapter.WaitAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends RxBaseActivity<CollectionPresenter> implements CollectionContact.IView {

    /**
     * The simple class name also serves as the page name sent to Analytics.
     */
    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.collection_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.collection_view_page)
    ViewPager viewPager;
    private WaitAdapter waitAdapter;
    private List<Fragment> listFragment = new ArrayList<>();
    private List<String> listTitle = new ArrayList<>();
    private static final int REQUEST_DETAIL_CODE = 564;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void init() {
        tvTitle.setText("我赞过的");
        initTabs();
    }

    private void initTabs() {
        // The listener is added before any tabs exist, so it also handles the tab that becomes
        // selected when the pager fills them in.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view is inflated on each selection and must copy the tab's text,
                // because it replaces the default label.
                TextView tvTab = (TextView) View.inflate(getContext(), R.layout.tab_hold_layout, null);
                tvTab.setText(tab.getText());
                tab.setCustomView(tvTab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clearing the custom view restores the default tab appearance.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Fragments and titles are matched by index, so both lists must stay in the same order and
        // the same length.
        listFragment.add(new CollectionFragment());
        listFragment.add(new CollectFindFragment());
        listTitle.add("课程");
        listTitle.add("发现");
        waitAdapter = new WaitAdapter(getSupportFragmentManager(), listFragment, listTitle);
        // The tab layout is linked before the adapter is set, and picks up the adapter's titles
        // once it is.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(waitAdapter);
    }

    /**
     * The list result is not shown here; this activity only hosts the tab pages.
     */
    @Override
    public void showFavorates(List<CollectionEntity> favorates) {

    }

    @Override
    public void showError(String error) {
        ToastUtil.showToast(error);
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
    public Context getContext() {
        // Returns the activity itself, which the tab listener uses to inflate its custom view.
        return this;
    }


    @OnClick(R.id.ibtn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Analytics calls run after super.onResume and before super.onPause, so the page is
        // tracked only while the activity is in the foreground.
        Analytics.onResume(this);
        Analytics.onPageStart(TAG);
    }

    @Override
    protected void onPause() {
        Analytics.onPause(this);
        Analytics.onPageEnd(TAG);
        super.onPause();
    }
}
