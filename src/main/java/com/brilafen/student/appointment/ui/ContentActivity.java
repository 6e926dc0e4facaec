/*
 * Second appointment step: shows the chosen category label, a grade grid and a group grid that
 * depends on the picked grade. init asks the presenter for the category label and triggers a
 * pull-to-refresh that loads grades into showGrade. A grade click loads its groups into showGroup.
 * The change button reopens CategoryActivity in modify mode; a RESULT_OK return resets both grids
 * and reloads the category. The next button saves the grade and group pair and opens TimeActivity.
 */
package com.brilafen.student.appointment.ui;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.appointment.adapter.GradeAdapter;
import com.brilafen.student.appointment.adapter.GroupAdapter;
import com.brilafen.student.appointment.entity.GradeEntity;
import com.brilafen.student.appointment.entity.GroupEntity;
import com.brilafen.student.appointment.presenter.ContentPresenter;
import com.brilafen.student.appointment.presenter.contact.ContentContact;
import com.brilafen.student.view.NestGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ContentActivity extends RxBaseActivity<ContentPresenter> implements ContentContact.IView {

    /**
     * Request code (291) that identifies the category-change round trip in onActivityResult.
     */
    private static final int REQUEST_CHANGE_CATEGORY = 0x123;
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_change_category)
    Button btnChangeCategory;
    @BindView(R.id.ngv_level)
    NestGridView ngvLevel;
    @BindView(R.id.ngv_level_child_content)
    NestGridView ngvLevelChildContent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_h1_next)
    Button btnH1Next;
    @BindView(R.id.cdv_opration)
    CardView cdvOpration;
    @BindView(R.id.tv_category_series)
    TextView tvCategorySeries;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private List<GradeEntity> gradeEntities;
    private List<GroupEntity> groupEntities;
    private GroupAdapter mGroupAdapter;
    private GradeAdapter mGradeAdapter;

    @Override
    protected void init() {
        tvTitle.setText(R.string.content_appointment);
        // The reply, showCategory, starts a refresh of its own, so grades can be requested both
        // from there and from the autoRefresh below.
        mPresenter.getCategory();

        // Every refresh, whether pulled or started by autoRefresh, reloads only the grade list.
        // Groups are loaded per grade on click.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mPresenter.getGrade();
            }
        });
        initGridView();
        refreshLayout.autoRefresh();
    }

    private void initGridView() {
        gradeEntities = new ArrayList<>();
        mGradeAdapter = new GradeAdapter(this, gradeEntities, R.layout.item_28_content);
        ngvLevel.setAdapter(mGradeAdapter);
        ngvLevel.setOnItemClickListener(mGradeItemClickListener);

        groupEntities = new ArrayList<>();
        mGroupAdapter = new GroupAdapter(this, groupEntities, R.layout.item_24_group_content);
        ngvLevelChildContent.setAdapter(mGroupAdapter);
        // tvEmpty stands in for the group grid whenever the group list has no rows, such as before
        // any grade is picked.
        ngvLevelChildContent.setEmptyView(tvEmpty);
        ngvLevelChildContent.setOnItemClickListener(mGroupItemClickListener);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_appoinment_content;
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
    public void showCategory(String data) {
        // A null label is shown as empty text. A new category also triggers a grade refresh
        // because the grades depend on it.
        tvCategorySeries.setText(data == null ? "" : data);
        refreshLayout.autoRefresh();
    }

    @Override
    public void showGrade(List<GradeEntity> data) {
        gradeEntities.clear();
        gradeEntities.addAll(data);
        mGradeAdapter.notifyDataSetChanged();
        // Both result callbacks end the refresh indicator, whichever one arrives.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showGroup(List<GroupEntity> data) {
        groupEntities.clear();
        groupEntities.addAll(data);
        mGroupAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
    }

    @OnClick({R.id.ibtn_back, R.id.btn_change_category, R.id.btn_h1_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                this.finish();
                break;
            case R.id.btn_change_category:
                Intent intent = new Intent(this, CategoryActivity.class);
                intent.putExtra(CategoryActivity.REQUEST_TYPE_SOURCE, CategoryActivity.REQUEST_TYPE_MODIFY);
                // Launched in modify mode, so CategoryActivity returns a result instead of opening
                // another ContentActivity.
                startActivityForResult(intent, REQUEST_CHANGE_CATEGORY);
                break;
            case R.id.btn_h1_next:
                saveData();
                break;
        }
    }

    private void saveData() {
        // -1 means no choice yet; each missing choice gets its own hint toast and nothing is
        // saved.
        if (mGradeAdapter.getSelected() == -1) {
            ToastUtil.showToast(getString(R.string.choose_grade_tips));
            return;
        }

        if (mGroupAdapter.getSelected() == -1) {
            ToastUtil.showToast(getString(R.string.choose_group_tips));
            return;
        }
        GradeEntity entity = gradeEntities.get(mGradeAdapter.getSelected());
        GroupEntity groupEntity = groupEntities.get(mGroupAdapter.getSelected());
        mPresenter.saveContent(entity, groupEntity);
        // This screen is not finished, so going back from TimeActivity returns here with the
        // selections intact.
        startActivity(new Intent(this, TimeActivity.class));
    }

    private AdapterView.OnItemClickListener mGradeItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position < gradeEntities.size()) {
                mGradeAdapter.setSelected(position);
                mGradeAdapter.notifyDataSetChanged();
            }
            // Picking a grade loads that grade's groups and drops the previous group choice, which
            // belonged to the old grade.
            GradeEntity entity = gradeEntities.get(position);
            mPresenter.getGroup(entity.getId());
            mGroupAdapter.setSelected(-1);
            mGroupAdapter.notifyDataSetChanged();
        }
    };

    private AdapterView.OnItemClickListener mGroupItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position < groupEntities.size()) {
                mGroupAdapter.setSelected(position);
                mGroupAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return acts. Clearing both lists and selections means no stale grade or
        // group can be saved while the new category's grades load.
        if (requestCode == REQUEST_CHANGE_CATEGORY && resultCode == RESULT_OK){
            mPresenter.getCategory();
            gradeEntities.clear();
            groupEntities.clear();
            mGradeAdapter.setSelected(-1);
            mGroupAdapter.setSelected(-1);
            mGradeAdapter.notifyDataSetChanged();
            mGroupAdapter.notifyDataSetChanged();
        }
    }
}
