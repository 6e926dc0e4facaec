/*
 * Shows one companion lesson's report and lets the student rate the teacher. It reads a
 * CompanionEntity from the launching Intent, and the refresh layout, started automatically on
 * open, asks the presenter for the detail by that entity's id. showReportDetail then fills in the
 * teacher info, performance ratings, practice labels and quality items. It also picks which
 * sections to show from the course type and plan index. The last loaded DetailEntity is kept so
 * the rating layout and the report link can use it in later callbacks.
 */
package com.brilafen.student.companion.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.mvp.utils.json.JsonParseUtil;
import com.brilafen.mvp.utils.statusbar.AndroidBugWorkaround;
import com.brilafen.student.R;
import com.brilafen.student.companion.adapter.CompanionCheckAdapter;
import com.brilafen.student.companion.adapter.CompanionFinalCheckAdapter;
import com.brilafen.student.companion.adapter.CompanionLabelAdapter;
import com.brilafen.student.companion.adapter.CompanionQualityAdapter;
import com.brilafen.student.companion.entity.CompanionEntity;
import com.brilafen.student.companion.entity.CriteriaAccessEntity;
import com.brilafen.student.companion.entity.DetailEntity;
import com.brilafen.student.companion.entity.PerformanceEntity;
import com.brilafen.student.companion.entity.PracticeLabelEntity;
import com.brilafen.student.companion.entity.QualityEntity;
import com.brilafen.student.companion.entity.TeacherCommentEntity;
import com.brilafen.student.companion.presenter.CompanionDetailPresenter;
import com.brilafen.student.companion.presenter.contact.CompanionDetailContact;
import com.brilafen.student.util.CalendarUtil;
import com.brilafen.student.util.glide.CircleTransform;
import com.brilafen.student.view.CommentTeacherLayout;
import com.brilafen.student.view.FDRatingBar;
import com.brilafen.student.view.FlowLayoutManager;
import com.brilafen.student.view.NestListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

public class CompanionDetailActivity extends RxBaseActivity<CompanionDetailPresenter> implements CompanionDetailContact.IView {
    /**
     * Intent extra key under which callers must put the Parcelable CompanionEntity; init finishes
     * the activity when that extra is absent.
     */
    public static final String COMPANION_ENTITY_PARAMS = "compainion_entity_params";

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_course_desc)
    TextView tvCourseDesc;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.iv_teacher_head)
    ImageView ivTeacherHead;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_university)
    TextView tvUniversity;
    @BindView(R.id.tv_report_content)
    TextView tvReportContent;
    @BindView(R.id.rl_check_report)
    RelativeLayout rlCheckReport;
    @BindView(R.id.cv_course_performance)
    CardView cvCoursePerformance;
    @BindView(R.id.rb_comment_discipline)
    FDRatingBar rbCommentDiscipline;
    @BindView(R.id.rb_comment_concentration)
    FDRatingBar rbCommentConcentration;
    @BindView(R.id.tv_course_performance)
    TextView tvCoursePerformance;

    @BindView(R.id.tv_teacher_comment)
    TextView tvTeacherComment;
    @BindView(R.id.cv_practice_view)
    CardView cvPracticeView;
    @BindView(R.id.tv_practice_normal)
    TextView tvPracticeNormal;
    @BindView(R.id.tv_practice_problem)
    TextView tvPracticeProblem;
    @BindView(R.id.rv_practice_list)
    RecyclerView rvPracticeList;
    @BindView(R.id.tv_quality)
    TextView tvQuality;
    @BindView(R.id.cv_quality_view)
    CardView cvQualityView;
    @BindView(R.id.rv_quality_list)
    RecyclerView rvQualityList;
    @BindView(R.id.nlv_first)
    NestListView nlvFirst;
    @BindView(R.id.ll_companion_first)
    LinearLayout llCompanionFirst;
    @BindView(R.id.nlv_final)
    NestListView nlvFinal;
    @BindView(R.id.ll_companion_final)
    LinearLayout llCompanionFinal;
    @BindView(R.id.tv_power_words)
    TextView tvPowerWords;
    @BindView(R.id.ll_student)
    LinearLayout llStudent;
    @BindView(R.id.nlv_teacher_comment)
    NestListView nlvTeacherComment;
    @BindView(R.id.tv_teacher_comment_tips)
    TextView tvTeacherCommentTips;
    @BindView(R.id.comment_teacher_layout)
    CommentTeacherLayout commentTeacherLayout;

    /**
     * Lesson passed in by the caller; its id is what both the detail request and the teacher
     * rating are sent for.
     */
    private CompanionEntity companionEntity;
    private CompanionLabelAdapter companionLabelAdapter;
    private CompanionQualityAdapter companionQualityAdapter;
    private CompanionCheckAdapter firstCheckAdapter;
    private CompanionFinalCheckAdapter finalCheckAdapter;
    private List<TeacherCommentEntity> teacherCommentEntities;
    /**
     * Last detail delivered to showReportDetail; it stays null until the first successful load and
     * is reused when a rating succeeds and when the learning report is opened.
     */
    private DetailEntity detailEntity;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_companion_detail;
    }

    @Override
    protected void init() {
        AndroidBugWorkaround.assistActivity(this);
        // Without the entity there is no id to request, so the activity closes; the return keeps
        // the refresh, and with it the network request, from starting.
        companionEntity = getIntent().getParcelableExtra(COMPANION_ENTITY_PARAMS);
        if (companionEntity == null) {
            finish();
            return;
        }
        // Title is the lesson start time run through CalendarUtil.format; the subtitle is the
        // course name.
        tvTitle.setText(CalendarUtil.format(companionEntity != null ? companionEntity.getStart_time() : 0, null));
        tvCourseDesc.setText(companionEntity != null ? companionEntity.getCourse_name() : "");
        // Content stays hidden until the first detail arrives, so a failed first load leaves only
        // the header and the error toast.
        llContent.setVisibility(View.GONE);
        // The automatic refresh sends the first detail request; showReportDetail later relies on
        // the adapters created by the calls below.
        initRefreshLayout(companionEntity);
        initTeacherComment();
        initQualityList();
        initLabelList();
    }

    /**
     * Practice labels wrap like tags through the flow layout manager; nested scrolling is off so
     * the list moves with the outer NestedScrollView, and auto-measure lets it take the full
     * height of its content.
     */
    private void initLabelList() {
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        flowLayoutManager.setAutoMeasureEnabled(true);
        rvPracticeList.setHasFixedSize(true);
        rvPracticeList.setNestedScrollingEnabled(false);
        rvPracticeList.setLayoutManager(flowLayoutManager);
        companionLabelAdapter = new CompanionLabelAdapter(R.layout.item_compainion_label);
        rvPracticeList.setAdapter(companionLabelAdapter);
    }

    /**
     * Vertical list of quality items set up the same way, growing to its full height inside the
     * scroll view rather than scrolling on its own.
     */
    private void initQualityList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rvQualityList.setHasFixedSize(true);
        rvQualityList.setNestedScrollingEnabled(false);
        rvQualityList.setLayoutManager(layoutManager);
        companionQualityAdapter = new CompanionQualityAdapter(R.layout.item_qulity_layout);
        rvQualityList.setAdapter(companionQualityAdapter);
    }

    private void initRefreshLayout(CompanionEntity companionEntity) {
        // Each pull, and the automatic refresh started just below, reloads the detail for the same
        // lesson id; the response ends the refresh in showReportDetail or showError.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getReportDetail(companionEntity != null ? companionEntity.getId() : 0);
            }
        });
        refreshLayout.autoRefresh();
    }

    private void initTeacherComment() {
        // Submit sends the lesson id with the rating and text currently entered in the layout; the
        // layout switches to its rated state only once the presenter reports success through
        // commentTeacherSuccess.
        commentTeacherLayout.setOnCommentTeacherListener(new CommentTeacherLayout.OnCommentTeacherListener() {
            @Override
            public void onSubmitClick(View view) {
                mPresenter.commentTeacher(companionEntity != null ? companionEntity.getId() : 0,
                        companionEntity != null ? commentTeacherLayout.getScore() : 0,
                        companionEntity != null ? commentTeacherLayout.getComment() : "");
            }
        });
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean immersiveDark() {
        return true;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showReportDetail(DetailEntity detailEntity) {
        // Reveals the content hidden in init and caches the detail for the later rating and report
        // callbacks.
        llContent.setVisibility(View.VISIBLE);
        CompanionDetailActivity.this.detailEntity = detailEntity;
        tvTeacherComment.setText(detailEntity.getEnding_comment());
        // The teacher score arrives as a string that parseInt must be able to read as a decimal
        // integer; 0 means not yet rated, so this flag is true when no rating exists and the
        // layout is told the opposite.
        boolean commented = Integer.parseInt(detailEntity.getTch_score()) == 0;
        commentTeacherLayout.setCommented(!commented, detailEntity);
        // For an existing rating, for example "4", the stars are set to 4.0 and the saved comment
        // text is restored.
        if (!commented) {
            commentTeacherLayout.setRating(Float.parseFloat(detailEntity.getTch_score()));
            commentTeacherLayout.setCommentText(detailEntity.getTch_comment());
        }
        // Stops the spinner and marks that there is nothing more to load, since the detail is a
        // single record.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMoreWithNoMoreData();
        commentTeacherLayout.setVisibility(View.VISIBLE);
        // The teacher avatar loads through Glide, cropped by CircleTransform, with the photo
        // placeholder shown until it arrives.
        Glide.with(this).load(detailEntity.getTch_avatar())
                .placeholder(R.mipmap.ic_photo)
                .transform(new BitmapTransformation[]{new CircleTransform(this)})
                .into(ivTeacherHead);
        tvTeacherName.setText(detailEntity.getTch_name());
        tvUniversity.setText(detailEntity.getTch_university());
        // The course name is wrapped in bold and teletype tags between two string resources, then
        // rendered through Html.fromHtml.
        String sendReportMsg = getString(R.string.companion_call) +
                "<b><tt>" + detailEntity.getCourse_name() + "</tt></b>" + getString(R.string.companion_check_report);
        tvReportContent.setText(Html.fromHtml(sendReportMsg));
        List<PerformanceEntity> performances = detailEntity.getPerformance();
        // Performance entries are read by position: index 0 sets the discipline bar and index 1
        // the concentration bar. With a single entry the concentration bar keeps its previous
        // value, and with none the whole card is hidden.
        if (null == performances || performances.size() == 0) {
            cvCoursePerformance.setVisibility(View.GONE);
        } else {
            cvCoursePerformance.setVisibility(View.VISIBLE);
            int disciplineScore = performances.get(0).getValue();
            rbCommentDiscipline.setmRating(disciplineScore);
            if (performances.size() > 1) {
                int concentrationScore = performances.get(1).getValue();
                rbCommentConcentration.setmRating(concentrationScore);
            }
        }
        List<PracticeLabelEntity> labels = detailEntity.getPractice();
        // The practice card is hidden when there are no labels; the adapter keeps its old labels,
        // which are simply not seen.
        if (null == labels || labels.size() == 0) {
            cvPracticeView.setVisibility(View.GONE);
        } else {
            cvPracticeView.setVisibility(View.VISIBLE);
            companionLabelAdapter.setNewData(labels);
        }
        List<QualityEntity> qualityEntities = detailEntity.getComprehensive_quality();
        // Quality items are handed over as they come; whether their card is visible is decided by
        // the course mode chosen below.
        companionQualityAdapter.setNewData(qualityEntities);

        // Picks the section mode: for course type 2, plan index 1 gives mode 1, an index equal to
        // the plan total gives mode 2, and anything else gives mode 3; other course types get mode
        // 3. Example: index 5 of 5 gives mode 2, while index 1 of 1 gives mode 1 because the first
        // test wins.
        if (detailEntity.getCourse_type() == 2) {
            if (detailEntity.getCourse_plan_idx() == 1) {
                isFirstAndLastCourse(1);
            } else if (detailEntity.getCourse_plan_idx() == detailEntity.getCourse_plan_total()) {
                isFirstAndLastCourse(2);
            } else {
                isFirstAndLastCourse(3);
            }
        } else {
            isFirstAndLastCourse(3);
        }
    }

    /**
     * Mode 1 shows the student section and quality card with the evaluation wording and hides the
     * report link. Mode 2 shows all three with the check wording. Mode 3 hides all three and
     * leaves the wording as it was. Any other value changes nothing.
     */
    private void isFirstAndLastCourse(int isFinal) {
        if (isFinal == 1) {
            llStudent.setVisibility(View.VISIBLE);
            cvQualityView.setVisibility(View.VISIBLE);
            rlCheckReport.setVisibility(View.GONE);
            tvPowerWords.setText(getString(R.string.detail_power_evaluation));
        } else if (isFinal == 2) {
            llStudent.setVisibility(View.VISIBLE);
            cvQualityView.setVisibility(View.VISIBLE);
            rlCheckReport.setVisibility(View.VISIBLE);
            tvPowerWords.setText(getString(R.string.detail_power_check));
        } else if (isFinal == 3) {
            llStudent.setVisibility(View.GONE);
            cvQualityView.setVisibility(View.GONE);
            rlCheckReport.setVisibility(View.GONE);
        }
    }

    /**
     * Parses two JSON arrays of criteria. If only the second has entries, it is shown in the first
     * list. If the first has entries, it fills the first list, and a non-empty second array goes
     * to the final list with an item-to-value map built from the first, where a repeated item
     * keeps its last value. When both are empty, only the first section is hidden.
     */
    private void showCompanion(String companion_first, String companion_this) {
        List<CriteriaAccessEntity> evaluateFirst = JsonParseUtil.fromJsonArray(companion_first, CriteriaAccessEntity.class);
        List<CriteriaAccessEntity> evaluateLast = JsonParseUtil.fromJsonArray(companion_this, CriteriaAccessEntity.class);
        if (evaluateFirst == null || evaluateFirst.size() == 0) {
            if (evaluateLast == null || evaluateLast.size() == 0) {
                llCompanionFirst.setVisibility(View.GONE);
                return;
            }
            llCompanionFirst.setVisibility(View.VISIBLE);
            showFirstCourseCheck(evaluateLast);
        } else {
            llCompanionFirst.setVisibility(View.VISIBLE);
            showFirstCourseCheck(evaluateFirst);
            if (evaluateLast == null || evaluateLast.size() == 0) {
                llCompanionFinal.setVisibility(View.GONE);
            } else {
                HashMap<String, Integer> firstMaps = new HashMap<>();
                if (evaluateFirst != null) {
                    for (CriteriaAccessEntity entity : evaluateFirst) {
                        firstMaps.put(entity.getItem(), entity.getValue());
                    }
                }
                showLastCourseCheck(evaluateLast, firstMaps);
                llCompanionFinal.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showLastCompanion(String evaluate_last) {

    }

    /**
     * Builds the adapter on first use and afterwards only swaps its data, so the list view keeps
     * one adapter instance.
     */
    private void showFirstCourseCheck(List<CriteriaAccessEntity> evaluateFirst) {
        if (firstCheckAdapter == null) {
            firstCheckAdapter = new CompanionCheckAdapter(this, evaluateFirst, R.layout.item_companion_check);
            nlvFirst.setAdapter(firstCheckAdapter);
        } else {
            firstCheckAdapter.setData(evaluateFirst);
        }
    }

    /**
     * Same lazy setup for the final list; the list argument holds the rows and the map holds the
     * first evaluation's values keyed by item.
     */
    private void showLastCourseCheck(List<CriteriaAccessEntity> firstmap, HashMap<String, Integer> evaluateLast) {
        if (finalCheckAdapter == null) {
            finalCheckAdapter = new CompanionFinalCheckAdapter(this, firstmap, R.layout.item_companion_check, evaluateLast);
            nlvFinal.setAdapter(finalCheckAdapter);
        } else {
            finalCheckAdapter.setData(firstmap, evaluateLast);
        }
    }

    @Override
    public void showError(String erroMsg) {
        // Shows the message and stops the spinner; content already on screen from an earlier load
        // stays visible.
        ToastUtil.showToast(erroMsg);
        refreshLayout.finishRefresh();
    }

    @Override
    public void commentTeacherSuccess() {
        // Switches the layout to its rated state using the detail from the last load.
        commentTeacherLayout.setCommented(true, detailEntity);
    }

    @OnClick({R.id.ibtn_back, R.id.rl_check_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            // Passes the last loaded detail under the key last_report_key; the code sets this row
            // visible only in mode 2, which is chosen inside showReportDetail.
            case R.id.rl_check_report:
                Intent intent = new Intent(this, LearningReportActivity.class);
                intent.putExtra("last_report_key", detailEntity);
                startActivity(intent);
                break;
        }
    }
}
