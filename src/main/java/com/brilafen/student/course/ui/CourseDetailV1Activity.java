/*
 * Shows one course's details. init reads a VideoEntity from the launching Intent, sets up two
 * lists, and asks the presenter for course info by the entity's category id. The presenter answers
 * through showCourseDesc or showError. showCourseDesc fills the title, description, level and
 * hours, shows either an HTML text block or a detail list depending on class_person, and loads
 * teacher images into a horizontal strip where the photos overlap. The back button finishes the
 * screen, and the choose-teacher frame passes the same VideoEntity on to ChooseTeacherActivity.
 */
package com.brilafen.student.course.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.SystemUtil;
import com.brilafen.student.R;
import com.brilafen.student.analytics.Analytics;
import com.brilafen.student.course.adapter.TeachContentAdapter;
import com.brilafen.student.course.adapter.TeacherPhotoAdapter;
import com.brilafen.student.course.entity.CourseInfoEntity;
import com.brilafen.student.course.presenter.CourseDetailV1Prensenter;
import com.brilafen.student.course.presenter.contact.CourseDetailV1Contact;
import com.brilafen.student.main.entity.VideoEntity;
import com.brilafen.student.util.FDUtil;

public class CourseDetailV1Activity extends RxBaseActivity<CourseDetailV1Prensenter> implements CourseDetailV1Contact.IView {

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_detail_desc)
    TextView tvDetailDesc;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.fl_to_choose_teacher)
    FrameLayout flToChooseTeacher;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private final String TAG = getClass().getSimpleName();
    /**
     * Intent extra key under which callers must put a Parcelable VideoEntity; without it init
     * returns early and no course info is requested.
     */
    public static final String REQUEST_PARAMS = "request_params";
    /**
     * Set only in init and passed on unchanged to ChooseTeacherActivity, so it is null there when
     * the launching extra was missing.
     */
    private VideoEntity mVideoEntity;
    private TeacherPhotoAdapter mPhotoAdapter;
    private TeachContentAdapter teachContentAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_course_v1;
    }

    @Override
    protected void init() {
        //有关视频的参数
        mVideoEntity = getIntent().getParcelableExtra(REQUEST_PARAMS);
        // Returning here leaves both adapters unset and the presenter uncalled, so the layout
        // keeps its default content.
        if (mVideoEntity == null) {
            return;
        }
        // Both adapters must exist before getCourseInfo, because showCourseDesc calls setNewData
        // on each of them.
        initTeacherPhoto();
        initTeacherContent();
        mPresenter.getCourseInfo(mVideoEntity.getCategory_id());
    }

    @OnClick({R.id.ibtn_back, R.id.fl_to_choose_teacher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.fl_to_choose_teacher:
                //交由教师选课界面处理
                Intent intent = new Intent(this, ChooseTeacherActivity.class);
                // Passed under a different key from REQUEST_PARAMS, so the receiving screen must
                // read this name.
                intent.putExtra("request_params_for_video", mVideoEntity);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void initTeacherPhoto() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        mPhotoAdapter = new TeacherPhotoAdapter(R.layout.item_teacher_photo);
        recyclerView.setAdapter(mPhotoAdapter);
        // A negative right offset makes each photo draw over the start of the next one.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 采用负数偏移间隔让图片产生覆盖效果
                final int itemSpace = -35;
                //获取每个 ItemView 的索引
                int index = parent.getChildAdapterPosition(view);
                //除最后一项外都设置偏移
                if (index != mPhotoAdapter.getItemCount() - 1) {
                    // With three photos, items 0 and 1 get right = -35 px, so the next photo
                    // starts 35 px inside them, while item 2 keeps its full width; the check uses
                    // the adapter's item count at layout time.
                    outRect.right = itemSpace;
                }
            }
        });
        // Inflated without a parent and registered as the adapter's empty view for a course with
        // no teacher images.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty_photo, null);
        mPhotoAdapter.setEmptyView(view);

    }

    private void initTeacherContent() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        // Auto-measure lets the vertical list size itself to its content instead of scrolling on
        // its own.
        layoutManager.setAutoMeasureEnabled(true);
        rvList.setHasFixedSize(true);
        //让RecyclerView不参与嵌套滑动
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(layoutManager);
        teachContentAdapter = new TeachContentAdapter(R.layout.item_teach_content);
        rvList.setAdapter(teachContentAdapter);
    }


    @Override
    public void showCourseDesc(CourseInfoEntity entity) {
        // The title width limit is 335 dp, converted to pixels for this display before it is
        // passed to getBookText.
        tvCourseTitle.setText(FDUtil.getBookText(tvCourseTitle, entity.getName(), SystemUtil.dp2px(this, 335)));
        tvDetailDesc.setText(entity.getDesc());
        tvLevel.setText(getString(R.string.unit_level, entity.getLevel()));
        tvCost.setText(getString(R.string.unit_course_cost, entity.getPlan_hours()));
        // The two content views are always toggled as a pair, so only one of tv_content and
        // rv_list is ever visible.
        if (entity.getClass_person() == 1) {
            //一对一显示 tv_content
            tvContent.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
            // The text field is parsed as HTML, so tags in it are rendered rather than shown
            // literally.
            tvContent.setText(Html.fromHtml(entity.getText()));
        } else {
            tvContent.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
            teachContentAdapter.setNewData(entity.getDetail_list());
        }
        // Teacher photos are refreshed in both branches; an empty or missing list leaves the empty
        // view showing.
        mPhotoAdapter.setNewData(entity.getTeacher_img());
    }

    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing starts after super.onResume and ends before super.onPause, so each timed
        // span falls inside the resumed state.
        Analytics.onPageStart(TAG);
        Analytics.onResume(this);
    }

    @Override
    protected void onPause() {
        Analytics.onPageEnd(TAG);
        Analytics.onPause(this);
        super.onPause();
    }

    @Override
    public boolean immersiveDark() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }
}
