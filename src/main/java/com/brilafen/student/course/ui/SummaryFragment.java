/*
 * Lists course summaries in a two-column grid with pull-to-refresh; init and every refresh call
 * getSummary, which answers through showSummary or showError. Tapping a card routes by its series
 * id. callCs dials customer service only through PermissionAspect: it packs itself and a join
 * point into a CallCsClosure and hands it, with the method's NeedPermission annotation, to the
 * aspect; proceeding on the closure runs callCsAroundBody. Denial shows a toast, and cancellation
 * does nothing.
 */
package com.brilafen.student.course.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.mvp.base.RxBaseFragment;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.R;
import com.brilafen.student.appointment.ui.CategoryActivity;
import com.brilafen.student.appointment.ui.ContentActivity;
import com.brilafen.student.course.adapter.SummaryAdapter;
import com.brilafen.student.course.entity.SummaryEntity;
import com.brilafen.student.course.presenter.SummaryPresenter;
import com.brilafen.student.course.presenter.contact.SummaryContact;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.ninetripods.aopermission.permissionlib.annotation.NeedPermission;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionCanceled;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionDenied;
import com.ninetripods.aopermission.permissionlib.aop.PermissionAspect;
import com.ninetripods.aopermission.permissionlib.bean.DenyBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SummaryFragment extends RxBaseFragment<SummaryPresenter> implements SummaryContact.IView {

  /**
   * Cache for callCs's NeedPermission annotation, filled on the first call so the reflection runs
   * once.
   */
  private static Annotation callCsAnnotation;

  /**
   * Built once in the static initializer and reused by each callCs call to make a fresh join
   * point.
   */
  private static JoinPoint.StaticPart callCsStaticPart;

  @BindView(R.id.rcv_summary)
  RecyclerView rcvSummary;

  @BindView(R.id.smart_refresh_layout)
  SmartRefreshLayout smartRefreshLayout;

  private SummaryAdapter mAdapter;

  /**
   * The same list instance is given to SummaryAdapter, and showSummary refills it in place.
   */
  private List<SummaryEntity> mSummayEntities = new ArrayList<>();

  static {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("SummaryFragment.java", SummaryFragment.class);
    callCsStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "callCs", "com.brilafen.student.course.ui.SummaryFragment", "", "", "", "void"), 108);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_course_summary;
  }

  private BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      if (position < 0 || position > mSummayEntities.size()) {
        return;
      }
      btnToDetail(view, position);
    }
  };

  @Override
  protected void initView(View view) {
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
    rcvSummary.setLayoutManager(gridLayoutManager);

    // 初始化下拉刷新控件
    smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getSummary();
      }
    });
  }

  @Override
  protected void init() {
    mPresenter.getSummary();
  }

  @Override
  public void showSummary(List<SummaryEntity> summaryEntities) {
    mSummayEntities.clear();
    mSummayEntities.addAll(summaryEntities);
    // The adapter and the click listener are created on the first response only; later refreshes
    // only notify.
    if (mAdapter == null) {
      mAdapter = new SummaryAdapter(R.layout.item_course_summary_v1, mSummayEntities);
      rcvSummary.setAdapter(mAdapter);
      mAdapter.setOnItemClickListener(onItemClickListener);
    }
    mAdapter.notifyDataSetChanged();
    smartRefreshLayout.finishRefresh();
  }

  @Override
  public void showError(String msg) {
    ToastUtil.showToast(msg);
    smartRefreshLayout.finishRefresh();
  }

  private void btnToDetail(View view, int position) {
    // Series id 0 depends on login and the category check, 2000000 opens SpecialCourseActivity,
    // 3000000 opens ProductCourseActivity, 1000000 opens SummaryDetailActivity, and any other id
    // does nothing.
    SummaryEntity summayEntity = mSummayEntities.get(position);
    // series_id 为 0：已登录则进入分类或内容页，未登录则通知显示首页
    if (summayEntity.getSeries_id() == 0) {
      if (mPresenter.isUserLogin()) {
        // When isFirstChoooseCategory is true, CategoryActivity opens with request_source 1;
        // otherwise ContentActivity opens.
        if (mPresenter.isFirstChoooseCategory()) {
          Intent intent = new Intent(getActivity(), CategoryActivity.class);
          intent.putExtra("request_source", 1);
          getActivity().startActivity(intent);
          return;
        }
        Intent intent = new Intent(getActivity(), ContentActivity.class);
        getActivity().startActivity(intent);
      } else {
        FDEventBus.postEvent("fd_show_home");
      }
    } else if (summayEntity.getSeries_id() == 2000000) {
      Intent intent = new Intent(getActivity(), SpecialCourseActivity.class);
      intent.putExtra("request_product_params", summayEntity);
      startActivity(intent);
    } else if (summayEntity.getSeries_id() == 3000000) {
      Intent intent = new Intent(getActivity(), ProductCourseActivity.class);
      intent.putExtra("request_product_params", summayEntity);
      startActivity(intent);
    } else if(summayEntity.getSeries_id() == 1000000) {
      Intent intent = new Intent(getActivity(), SummaryDetailActivity.class);
      intent.putExtra(SummaryDetailActivity.REQUEST_SUMMARY, summayEntity);
      startActivity(intent);
    }
  }

  // 权限校验通过后实际执行的拨号逻辑
  static final void callCsAroundBody(SummaryFragment fragment, JoinPoint joinPoint) {
    Intent intent = new Intent();
    // ACTION_CALL places the call directly and needs CALL_PHONE, which is why callCs asks for that
    // permission first.
    intent.setAction(Intent.ACTION_CALL);
    intent.setData(Uri.parse("tel:" + GlobalSetting.getCustomerPhone()));
    fragment.startActivity(intent);
  }

  // 经 PermissionAspect 校验拨号权限后再拨打客服电话
  @NeedPermission(value = Manifest.permission.CALL_PHONE, requestCode = 100)
  public void callCs() {
    try {
      JoinPoint joinPoint = Factory.makeJP(callCsStaticPart, this, this);
      PermissionAspect aspect = PermissionAspect.aspectOf();
      // CallCsClosure.run reads index 0 as the fragment and index 1 as the join point, so this
      // order must hold.
      Object[] state = {this, joinPoint};
      ProceedingJoinPoint proceedingJoinPoint = new CallCsClosure(state).linkClosureAndJoinPoint(69648);
      Annotation annotation = callCsAnnotation;
      if (annotation == null) {
        // getDeclaredMethod with no parameter types finds the no-argument callCs.
        annotation = SummaryFragment.class.getDeclaredMethod("callCs").getAnnotation(NeedPermission.class);
        callCsAnnotation = annotation;
      }
      // The aspect gets the closure as a ProceedingJoinPoint; proceeding on it runs
      // callCsAroundBody.
      aspect.AroundJoinPoint(proceedingJoinPoint, (NeedPermission) annotation);
    } catch (Throwable throwable) {
      // Any Throwable, checked ones included, is rethrown unchanged and not wrapped.
      throw sneakyThrow(throwable);
    }
  }

  @PermissionDenied
  public void denyPermission(DenyBean denyBean) {
    ToastUtil.showToast("您禁止了拨打电话功能！");
  }

  @PermissionCanceled
  public void cancelPermission() {

  }

  /**
   * T is inferred as an unchecked type at the call site, so checked throwables pass without a
   * throws clause; the method always throws.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
