/*
 * Shows a bottom sheet where the user picks a category and then a series within it, and stores the
 * pair through the presenter. init reads the launch source and may skip the picker and open
 * ContentActivity at once. Otherwise it sizes the window and asks the presenter for categories,
 * which arrive in showCategoryList. A category click requests its series, which arrive in
 * showSeries and reset the series choice. The next button saves only when both grids have a
 * selection.
 */
package com.brilafen.student.appointment.ui;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.appointment.adapter.CategoryAdapter;
import com.brilafen.student.appointment.adapter.SeriesAdapter;
import com.brilafen.student.appointment.entity.CategoryEntity;
import com.brilafen.student.appointment.entity.SeriesEntity;
import com.brilafen.student.appointment.presenter.CategoryPresenter;
import com.brilafen.student.appointment.presenter.contact.CategoryContact;
import com.brilafen.student.view.NestGridView;

import java.util.ArrayList;
import java.util.List;

public class CategoryActivity extends RxBaseActivity<CategoryPresenter> implements CategoryContact.IView {


    @BindView(R.id.ngv_category)
    NestGridView ngvCategory;
    @BindView(R.id.ngv_department)
    NestGridView ngvDepartment;
    @BindView(R.id.ibtn_close)
    ImageButton ibtnClose;
    @BindView(R.id.btn_h1_next)
    Button btnH1Next;
    private CategoryAdapter mCategoryAdapter;
    private SeriesAdapter mSeriesAdapter;
    /**
     * Backing rows for the two grids. Each adapter's getSelected position is used as an index into
     * these lists, so they are refilled only through showCategoryList and showSeries.
     */
    private List<CategoryEntity> categoryEntities;
    private List<SeriesEntity> seriesEntities;
    public static final String REQUEST_TYPE_SOURCE = "request_source";
    /**
     * Falls back to REQUEST_TYPE_FIRST when the launching intent has no REQUEST_TYPE_SOURCE extra.
     * saveCategory uses it to decide where to go after saving.
     */
    private int sourceType = 1;
    public static final int REQUEST_TYPE_FIRST = 1;
    public static final int REQUEST_TYPE_MODIFY = 2;

    @Override
    protected void init() {
        sourceType = getIntent().getIntExtra(REQUEST_TYPE_SOURCE, REQUEST_TYPE_FIRST);
        // On a first-time launch where the presenter already reports a stored category, the picker
        // is skipped and ContentActivity opens instead. Returning here keeps window setup and the
        // list request from running on a finishing activity.
        if (sourceType == REQUEST_TYPE_FIRST && mPresenter.hasCategory()){
            startActivity(new Intent(this, ContentActivity.class));
            finish();
            return;
        }
        initWindow();
        initView();
        mPresenter.getCategoryList();
    }

    private void initWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // 动画
        window.setWindowAnimations(R.style.pay_pop_anim);// 添加动画

        WindowManager.LayoutParams wl = getWindow().getAttributes();
        // The sheet spans the full screen width and 90% of its height, e.g. a 2000-pixel-tall
        // display gives 1800 pixels, anchored to the bottom by the gravity set above.
        wl.width = getResources().getDisplayMetrics().widthPixels;
        // 窗口高度为屏幕高度的 90%
        wl.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.9);
        window.setAttributes(wl);
    }

    private void initView() {
        categoryEntities = new ArrayList<>();
        mCategoryAdapter = new CategoryAdapter(this, categoryEntities, R.layout.item_32_content);
        ngvCategory.setAdapter(mCategoryAdapter);
        ngvCategory.setOnItemClickListener(categoryItemClickListener);

        seriesEntities = new ArrayList<>();
        mSeriesAdapter = new SeriesAdapter(this, seriesEntities, R.layout.item_32_content);
        ngvDepartment.setAdapter(mSeriesAdapter);
        ngvDepartment.setOnItemClickListener(seriesItemClickListener);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_appointment_dance_category;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }


    @OnClick({R.id.ibtn_close, R.id.btn_h1_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_close:
                // Closing reports RESULT_OK just as a modify-mode save does, so a ContentActivity
                // waiting on this result reloads its category in both cases.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.btn_h1_next:
                saveCategory();
                break;
        }
    }

    @Override
    public void showCategoryList(List<CategoryEntity> data) {
        categoryEntities.clear();
        categoryEntities.addAll(data);
        mCategoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSeries(List<SeriesEntity> data) {
        seriesEntities.clear();
        seriesEntities.addAll(data);
        mSeriesAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErorr(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public Context getContext() {
        return this;
    }


    private void saveCategory() {
        // -1 means nothing is picked, and each missing choice gets its own hint toast before any
        // save happens.
        if (mCategoryAdapter.getSelected() == -1) {
            ToastUtil.showToast(getString(R.string.choose_category_tips));
            return;
        }
        if (mSeriesAdapter.getSelected() == -1) {
            ToastUtil.showToast(getString(R.string.choose_series_tips));
            return;
        }
        CategoryEntity categoryEntity = categoryEntities.get(mCategoryAdapter.getSelected());
        SeriesEntity seriesEntity = seriesEntities.get(mSeriesAdapter.getSelected());
        mPresenter.saveCategory(categoryEntity, seriesEntity);
        // A first-time flow moves forward to ContentActivity, while a modify flow only reports
        // success to the activity that started this one for a result.
        if (sourceType == REQUEST_TYPE_FIRST)
        startActivity(new Intent(this, ContentActivity.class));
        else
            setResult(RESULT_OK);
        finish();
    }

    private android.widget.AdapterView.OnItemClickListener categoryItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position < categoryEntities.size()) {
                CategoryEntity entity = categoryEntities.get(position);
                // A category with id 0 loads no series but is still marked selected. Any earlier
                // series choice is cleared because it belonged to the previous category.
                if (entity.getId() != 0) {
                    mPresenter.getSeriesById(entity.getId());
                }
                mCategoryAdapter.setSelected(position);
                mCategoryAdapter.notifyDataSetChanged();
                mSeriesAdapter.setSelected(-1);
                mSeriesAdapter.notifyDataSetChanged();
            }
        }
    };
    private android.widget.AdapterView.OnItemClickListener seriesItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position < seriesEntities.size()) {
                SeriesEntity entity = seriesEntities.get(position);
                // Rows that are null or carry id 0 stay unselectable, so saveCategory can never
                // pick them.
                if (entity != null && entity.getId() != 0) {
                    mSeriesAdapter.setSelected(position);
                    mSeriesAdapter.notifyDataSetChanged();
                }
            }
        }
    };

}
