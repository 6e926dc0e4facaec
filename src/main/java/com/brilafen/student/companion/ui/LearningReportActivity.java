/*
 * Shows one learning report: the report passed in the launching intent fills the header, then the
 * presenter fetches the same report by id and its reply fills two lists. init reads the intent
 * extra, fills the student and course header, and creates both list adapters before it asks the
 * presenter, so the adapters exist by the time showReportDetail runs. In that callback the rows
 * shown come from the intent's report, while the fetched report goes to the adapters through
 * setLabelEntities and setLastQuality. Errors from the presenter appear as a toast.
 */
package com.brilafen.student.companion.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.R;
import com.brilafen.student.companion.adapter.LearningReportQualityAdapter;
import com.brilafen.student.companion.adapter.LearningReportResultAdapter;
import com.brilafen.student.companion.entity.DetailEntity;
import com.brilafen.student.companion.entity.PracticeLabelEntity;
import com.brilafen.student.companion.entity.QualityEntity;
import com.brilafen.student.companion.presenter.LearningReportPresenter;
import com.brilafen.student.companion.presenter.contact.LearningReportContact;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.util.StatusUtil;
import com.brilafen.student.util.glide.CircleTransform;

import java.util.List;

/*-----------------------------------------
 |
 |
 | 学情-学习报告
 |
 |
 -----------------------------------------*/
public class LearningReportActivity extends RxBaseActivity<LearningReportPresenter> implements LearningReportContact.IView {


    /**
     * These fields are assigned from the layout by LearningReportActivity_ViewBinding and set back
     * to null by its unbind, so they can only be used between those two calls.
     */
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_student_photo)
    ImageView ivStudentPhoto;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_detail_suggest_age)
    TextView tvDetailSuggestAge;
    @BindView(R.id.tv_course_performance)
    TextView tvCoursePerformance;
    @BindView(R.id.tv_discipline_score)
    TextView tvDisciplineScore;
    @BindView(R.id.tv_concentration_score)
    TextView tvConcentrationScore;
    @BindView(R.id.tv_quality)
    TextView tvQuality;
    @BindView(R.id.tv_first_test)
    TextView tvFirstTest;
    @BindView(R.id.rv_quality_list)
    RecyclerView rvQualityList;
    @BindView(R.id.tv_practice_problem)
    TextView tvPracticeProblem;
    @BindView(R.id.tv_practice_normal)
    TextView tvPracticeNormal;
    @BindView(R.id.rv_practice_list)
    RecyclerView rvPracticeList;
    @BindView(R.id.cv_practice_view)
    CardView cvPracticeView;

    /**
     * Report taken from the intent in init; it supplies the id for the request and the row data
     * shown in showReportDetail.
     */
    private DetailEntity detailEntityLast;
    private LearningReportResultAdapter learningReportResultAdapter;
    private LearningReportQualityAdapter learningReportQualityAdapter;

    /**
     * Intent extra key under which the caller must put a Parcelable DetailEntity; without it the
     * screen closes at once.
     */
    public static final String LAST_REPORT_KEY = "last_report_key";

    @Override
    protected void init() {
        tvTitle.setText(getString(R.string.study_report));
        detailEntityLast = getIntent().getParcelableExtra(LAST_REPORT_KEY);
        // Returning right after finish stops the later steps, which all read detailEntityLast,
        // from running on null.
        if (detailEntityLast == null) {
            finish();
            return;
        }
        showTopData();
        initQualityList();
        initLabelList();
        // Sent only after both adapters are created, so showReportDetail never works on a null
        // adapter.
        mPresenter.getReportDetail(detailEntityLast.getId());
    }

    //综合素质
    private void initQualityList() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);

        rvQualityList.setHasFixedSize(true);
        // Nested scrolling is off so this list scrolls with the enclosing page instead of on its
        // own; the practice list below is set up the same way.
        rvQualityList.setNestedScrollingEnabled(false);
        rvQualityList.setLayoutManager(linearLayoutManager);
        learningReportQualityAdapter = new LearningReportQualityAdapter(R.layout.item_report_quality);
        rvQualityList.setAdapter(learningReportQualityAdapter);

    }

    //练习成果
    private void initLabelList() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);

        rvPracticeList.setHasFixedSize(true);
        rvPracticeList.setNestedScrollingEnabled(false);
        rvPracticeList.setLayoutManager(linearLayoutManager);

        learningReportResultAdapter = new LearningReportResultAdapter(R.layout.item_report_result);
        rvPracticeList.setAdapter(learningReportResultAdapter);
    }

    private void showTopData() {

        UserEntity userEntity = GlobalSetting.getUserInfo();
        // With no stored user, the avatar and name keep their layout defaults, but the course name
        // below is still shown.
        if (userEntity != null) {
            //显示头像和名字
            int res = StatusUtil.getUserWhiteBGAvatar(userEntity.getSex());
            // The avatar is a local resource chosen by the user's sex, cropped to a circle, with
            // ic_photo shown until it loads.
            Glide.with(this)
                    .load(res)
                    .placeholder(R.mipmap.ic_photo)
                    .transform(new CircleTransform(this))
                    .into(ivStudentPhoto);
            tvStudentName.setText(userEntity.getName());

        }
        //显示课程名字
        tvDetailSuggestAge.setText(detailEntityLast.getCourse_name());

    }



    @OnClick(R.id.ibtn_back)
    public void onViewClicked() {

        this.finish();
    }


    @Override
    public void showReportDetail(DetailEntity detailEntity) {

        // 重新使用答题结果
        learningReportResultAdapter.setLabelEntities(detailEntity.getPractice());
        // Visibility and rows follow the intent's report, not the fetched one: a null or empty
        // practice list there hides the whole card.
        List<PracticeLabelEntity> list = detailEntityLast.getPractice();
        if (list == null || list.size() == 0) {
            cvPracticeView.setVisibility(View.GONE);
        } else {
            cvPracticeView.setVisibility(View.VISIBLE);
            learningReportResultAdapter.setNewData(list);

        }

        // The fetched report's quality list goes to the adapter as setLastQuality, while the rows
        // come from the intent's report.
        learningReportQualityAdapter.setLastQuality(detailEntity.getComprehensive_quality());
        List<QualityEntity> qua = detailEntityLast.getComprehensive_quality();
        learningReportQualityAdapter.setNewData(qua);

    }

    @Override
    public void showError(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_learningreport;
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
