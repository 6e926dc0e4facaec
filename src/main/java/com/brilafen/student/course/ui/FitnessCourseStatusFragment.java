/*
 * Shows one course plan's class sessions in a vertical list and a horizontal strip of recommended
 * items. Both are fetched through the presenter using the plan id read from the fragment's
 * arguments. init reads those arguments, then sets up each list and fires its request, and the
 * presenter answers through showRecommendList, showClassCourseInfo or showError. A session's
 * status button opens video playback when the session has a video. Its cancel button asks for
 * confirmation before the presenter cancels the session, and cancelCourseSuccess then reloads the
 * list. Tapping a recommended item opens its detail screen.
 */
package com.brilafen.student.course.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.mvp.base.RxBaseFragment;
import com.brilafen.student.R;
import com.brilafen.student.course.adapter.FitnessCourseStatusAdapter;
import com.brilafen.student.course.entity.FitnessClassCourseEntity;
import com.brilafen.student.course.presenter.FitnessCourseStatusPresenter;
import com.brilafen.student.course.presenter.contact.FitnessCourseStatusContact;
import com.brilafen.student.main.adapter.RecommendAdapter;
import com.brilafen.student.main.entity.SugListEntity;
import com.brilafen.student.main.ui.FitnessDetailActivity;
import com.brilafen.student.view.dialog.CommonErrorDialog;
import com.brilafen.student.view.dialog.DialogBtnClickListener;
import com.brilafen.student.view.dialog.DoubleConfirmDialog;

import java.util.List;

public class FitnessCourseStatusFragment extends RxBaseFragment<FitnessCourseStatusPresenter>
    implements FitnessCourseStatusContact.IView {
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  private FitnessCourseStatusAdapter mAdapter;
  private static final String REQUEST_PARAMS = "request_params_id";//计划id
  private static final String REQUEST_PARAMS_RECOMMEND_NAME = "request_params_recommend_name";//推荐列表名称
  private int tchCoursePlanId;
  private String recommendName;
  @BindView(R.id.fitness_tv_sug_name)
  TextView fitnessTvSugName;
  @BindView(R.id.fitness_rv_sug_list)
  RecyclerView fitnessRvSugList;
  @BindView(R.id.ll_bottom_view)
  LinearLayout llBottomView;
  private RecommendAdapter recommendAdapter;

  /**
   * Stores the plan id and the recommended-list title under the keys above. init reads them back,
   * so the fragment should be created through this method.
   */
  public static FitnessCourseStatusFragment newInstance(int id, String recommendName) {
    FitnessCourseStatusFragment fragment = new FitnessCourseStatusFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(REQUEST_PARAMS, id);
    bundle.putString(REQUEST_PARAMS_RECOMMEND_NAME, recommendName);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void initView(View view) {

  }

  @Override
  protected void init() {
    // getArguments is dereferenced directly, so a fragment built without newInstance throws here.
    // A missing id key yields 0.
    tchCoursePlanId = getArguments().getInt(REQUEST_PARAMS);
    recommendName = getArguments().getString(REQUEST_PARAMS_RECOMMEND_NAME);
    // A null or empty title leaves the text view with whatever the layout supplies.
    if (!TextUtils.isEmpty(recommendName)) {
      fitnessTvSugName.setText(recommendName);
    }
    initRv();
    initRecyclerView();
  }

  private void initRv() {
    fitnessRvSugList.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
    // Starts with no data; rows arrive later through showRecommendList.
    recommendAdapter = new RecommendAdapter(null);
    fitnessRvSugList.setAdapter(recommendAdapter);
    recommendAdapter.setOnItemClickListener(onItemClickListener);
    // Requests the recommended items for this plan; the result comes back through
    // showRecommendList.
    mPresenter.getRecommendList(0, tchCoursePlanId);
  }

  private void initRecyclerView() {
    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
    recyclerView.setLayoutManager(manager);
    mAdapter = new FitnessCourseStatusAdapter(R.layout.item_fitness_course_status);
    recyclerView.setAdapter(mAdapter);
    // Clicks on child views inside a row come here, and the switch below tells them apart by view
    // id.
    mAdapter.setOnItemChildClickListener(mOnItemClickListener);
    mPresenter.getClassCourseInfo(tchCoursePlanId);
  }

  private BaseQuickAdapter.OnItemChildClickListener mOnItemClickListener =
      new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
          // The entity is taken from the adapter by position, so it matches whatever list
          // showClassCourseInfo last set.
          FitnessClassCourseEntity entity = (FitnessClassCourseEntity) adapter.getItem(position);
          switch (view.getId()) {
            case R.id.tv_status:
              // Sessions without a video ignore the tap. Only a non-empty value is passed on to
              // VideoPlaybackActivity under the "video" extra.
              if (!TextUtils.isEmpty(entity.getVideo())) {//回放
                Intent intent = new Intent(getActivity(), VideoPlaybackActivity.class);
                intent.putExtra("video", entity.getVideo());
                startActivity(intent);
              }
              break;
            case R.id.tv_cancel:
              // The student schedule id, not the plan id, identifies the booking to cancel.
              cancelCourseDialog(entity.getStu_schedule_id());
              break;
            default:
              break;
          }
        }
      };

  @Override
  public void showClassCourseInfo(List<FitnessClassCourseEntity> list) {
    // setNewData replaces the whole list. The old footer is removed before a new one is added, so
    // reloads such as the one after a cancel never stack spacer footers.
    mAdapter.setNewData(list);
    mAdapter.removeAllFooterView();
    mAdapter.addFooterView(getFooterView());
  }

  @Override
  public void showRecommendList(List<SugListEntity> list) {
    recommendAdapter.setNewData(list);
  }

  @Override
  public void cancelCourseSuccess() {
    //刷新列表
    mPresenter.getClassCourseInfo(tchCoursePlanId);
  }

  private View getFooterView() {
    // Inflated with no parent, so the footer is a standalone view that the adapter attaches
    // itself.
    return getActivity().getLayoutInflater().inflate(R.layout.layout_margin_bottom_93, null, false);
  }

  @Override
  public void showError(String msg) {
    // A failure from either request is shown the same way: as a long toast carrying the given
    // message.
    Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
  }

  private void videoProcessingDialog() {
    new CommonErrorDialog.SingleBtnDialogBuilder().setContext(getActivity())
        .setTitle(getString(R.string.fitness_toast))
        .setTipDesc(getString(R.string.fitness_video_processing))
        .setPositive(getString(R.string.fitness_know))
        .build()
        .show();
  }

  /**
   * Only the positive button acts; the negative callback is left empty.
   */
  private void cancelCourseDialog(int stu_schedule_id) {
    new DoubleConfirmDialog.DConfirmBuilder().setContext(getActivity())
        .setTitle(getString(R.string.fitness_toast))
        .setTipMain(getString(R.string.fitness_cancel_course))
        .setPositive(getString(R.string.fitness_confirm))
        .setNavigate(getString(R.string.fitness_cancel))
        .setmClickListener(new DialogBtnClickListener() {
          @Override
          public void onPositive(View v) {
            // Sends the captured schedule id to the presenter; on success the presenter calls back
            // cancelCourseSuccess.
            mPresenter.getCancelCourse(stu_schedule_id);
          }

          @Override
          public void onNavigate(View v) {

          }
        })
        .build()
        .show();
  }

  /**
   * 推荐列表的点击（跳转详情）
   */
  private BaseQuickAdapter.OnItemClickListener onItemClickListener =
      new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          SugListEntity listEntity = (SugListEntity) adapter.getItem(position);
          // A null item is ignored instead of opening the detail screen.
          if (listEntity != null) {
            Intent intent = new Intent(getActivity(), FitnessDetailActivity.class);
            //课程ID
            intent.putExtra("tch_schedule_id", listEntity.getTch_schedule_id());
            startActivity(intent);
          }
        }
      };

  @Override
  protected int getLayoutId() {
    // This layout must contain every view id that the binding class looks up.
    return R.layout.fragment_fitness_course_detail_status;
  }
}
