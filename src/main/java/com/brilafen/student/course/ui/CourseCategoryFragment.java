/*
 * Lists the courses of one category and runs the booking flow for them. The category arrives as a
 * Parcelable argument. The list loads in pages of 10 through the presenter, driven by
 * pull-to-refresh and load-more; the shared page counter decides whether a result replaces or
 * extends the list. Pressing an item's book button starts a chain of steps: ask for a nickname if
 * it is empty, or send the user to login if there is no user; fetch the agreement; confirm it;
 * confirm the booking; then show a success dialog or an error dialog. Each network step goes out
 * through the presenter, and the presenter calls back one of the IView methods here to continue.
 */
package com.brilafen.student.course.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.mvp.base.RxBaseFragment;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.utils.json.JsonParseUtil;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.R;
import com.brilafen.student.analytics.Analytics;
import com.brilafen.student.course.adapter.CourseCategoryAdapter;
import com.brilafen.student.course.entity.CategoryEntity;
import com.brilafen.student.course.entity.CourseNewEntity;
import com.brilafen.student.course.presenter.CourseCategoryPresenter;
import com.brilafen.student.course.presenter.contact.CourseCategoryContact;
import com.brilafen.student.main.entity.AgreementEntity;
import com.brilafen.student.main.entity.CustomerPhoneEntity;
import com.brilafen.student.main.ui.MainActivity;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.profile.ui.AuthorizeLoginActivity;
import com.brilafen.student.util.AnalyticsUtils;
import com.brilafen.student.util.DialogUtil;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.brilafen.student.view.dialog.AgreementConfirmDialog;
import com.brilafen.student.view.dialog.AppointCommonDialog;
import com.brilafen.student.view.dialog.AppointDialog;
import com.brilafen.student.view.dialog.AppointErrorBeanNotEnoughDialog;
import com.brilafen.student.view.dialog.DialogBtnClickListener;
import com.brilafen.student.view.dialog.InputNickNameDialog;
import com.ninetripods.aopermission.permissionlib.annotation.NeedPermission;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionDenied;
import com.ninetripods.aopermission.permissionlib.bean.DenyBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * The presenter reports results through the IView methods below; each of them either updates the
 * list or opens the next dialog in the booking chain.
 */
public class CourseCategoryFragment extends RxBaseFragment<CourseCategoryPresenter>
        implements CourseCategoryContact.IView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private CourseCategoryAdapter mAdapter;
    private CategoryEntity mCategoryEntity;
    /**
     * The page number, starting at 1. Refresh and load-more change it before requesting, and
     * showCourseList reads it to tell a first page from later ones.
     */
    private int page = 1;
    private static final String CATEGORY_PARAMS = "category_params";

    /**
     * Stores the category under CATEGORY_PARAMS; init() reads it back from there.
     */
    public static CourseCategoryFragment newInstance(CategoryEntity categoryEntity) {
        CourseCategoryFragment fragment = new CourseCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(CATEGORY_PARAMS, categoryEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_category;
    }

    @Override
    protected void init() {
        Bundle bundle = this.getArguments();
        mCategoryEntity = bundle.getParcelable(CATEGORY_PARAMS);
        // Without a category no list is set up and no request is sent.
        if (mCategoryEntity == null) {
            return;
        }
        initRecyclerView();
    }

    @Override
    protected void initView(View root) {
    }

    /**
     * Sets up the adapter, the button listener, the empty view and the paging listeners, then
     * requests page 1 with a page size of 10.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new CourseCategoryAdapter(R.layout.item_choose_teacher);
        mAdapter.setOnItemChildClickListener(mOnItemChildClickListener);
        recyclerView.setAdapter(mAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is raised before the request, so after page 1 the next load-more
                // asks for page 2.
                ++page;
                mPresenter.getCourseList(mCategoryEntity.getCourse_id(), page, 10);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to 1 makes showCourseList replace the list instead of appending to
                // it.
                page = 1;
                mPresenter.getCourseList(mCategoryEntity.getCourse_id(), page, 10);
            }
        });
        // The adapter shows this view whenever its list is empty.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_choose_teacher_empty, null);
        mAdapter.setEmptyView(emptyView);
        mPresenter.getCourseList(mCategoryEntity.getCourse_id(), page, 10);
    }

    @Override
    public void showCourseList(List<CourseNewEntity> data) {
        // On page 1 the refresh spinner is stopped and the data replaces the list. On any later
        // page the load-more footer is stopped and the data is appended.
        if (page == 1) {
            refreshLayout.finishRefresh();
            mAdapter.setNewData(data);
        } else {
            refreshLayout.finishLoadMore();
            mAdapter.addData(data);
        }
        // A page shorter than 10 marks the end, so 7 items turns off load-more. A null list counts
        // as the end too. If the last page has exactly 10 items, one more load-more returns fewer
        // than 10 and then stops.
        boolean loadfinsh = data == null || data.size() < 10;
        refreshLayout.setNoMoreData(loadfinsh);
        mAdapter.notifyDataSetChanged();
    }

    private BaseQuickAdapter.OnItemChildClickListener mOnItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Only the book button reacts; other child views of the item are ignored. The course
            // is looked up by the adapter position.
            if (view.getId() == R.id.btn_appoint) {
                CourseNewEntity courseNewEntity = (CourseNewEntity) adapter.getItem(position);
                if (courseNewEntity != null) {
                    checkPopNickNameDialog(courseNewEntity);
                    AnalyticsUtils.onAppointEvent(getActivity(),courseNewEntity);
                }
            }
        }
    };

    /**
     * Handles three cases. A logged-in user with an empty name gets a nickname dialog, and the
     * booking continues in onPatchNickNameSuccess. No user opens the login screen and ends the
     * flow. Any other user goes straight to the agreement request.
     */
    private void checkPopNickNameDialog(CourseNewEntity courseNewEntity) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        if (userEntity != null && TextUtils.isEmpty(userEntity.getName())) {
            //弹窗填写昵称
            InputNickNameDialog inputNickNameDialog = new InputNickNameDialog(getActivity(), new InputNickNameDialog.OnNickNameInputListener() {
                @Override
                public void onNickNameFinish(String nickName) {
                    mPresenter.patchUserInfo(nickName, courseNewEntity);
                }
            });
            inputNickNameDialog.show();
        } else {
            if (userEntity == null) {
                getActivity().startActivity(new Intent(getActivity(), AuthorizeLoginActivity.class));
            }
            else {
                mPresenter.getAgreement(courseNewEntity);
            }


        }
    }

    @Override
    public void showError(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
    }


    @Override
    public void onPatchNickNameSuccess(CourseNewEntity courseNewEntity) {
        mPresenter.getAgreement(courseNewEntity);
    }

    @Override
    public void appointCourseSuccess(RespMsgEntity respMsgEntity) {
        DialogBtnClickListener dialogBtnClickListener = new DialogBtnClickListener() {
            @Override
            public void onPositive(View v) {
                startActivity(new Intent(getActivity(), MainActivity.class));
                FDEventBus.postEvent("fd_to_manager_course", "manager_from_choose_teacher");
            }

            @Override
            public void onNavigate(View v) {
                startActivity(new Intent(getActivity(), MainActivity.class));

            }
        };
        AppointErrorBeanNotEnoughDialog appointNotEnoughDialog = new AppointErrorBeanNotEnoughDialog.AppointErrorDialogBuilder()
                .setContext(getActivity())
                .setTitle(getString(R.string.appoint_success_new))
                .setTipDesc(getString(R.string.appoint_success_tips))
                .setNavigate(getString(R.string.back_to_main))
                .setPositive(getString(R.string.to_manager_course))
                .setmClickListener(dialogBtnClickListener)
                .build();
        appointNotEnoughDialog.show();
    }

    @Override
    public void appointCourseError(ApiException error) {
        // The exception message is parsed as JSON to get the server's message. When the parse
        // yields null, the fixed fallback text below is shown instead.
        RespMsgEntity respMsgEntity = JsonParseUtil.fromJsonObject(error.getMessage(), RespMsgEntity.class);
        int code = error.getCode();
        switch (code) {
            // 632 is the only code with its own dialog; every other code, the listed ones
            // included, falls through to default.
            case 632:
                showLeftCountNotEnoughDialog(respMsgEntity);
                break;
            case 601:
            case 633:
            case 634:
            case 635:
            // Any other error code shows the same dialog.
            default:
                showSingleBtnDialog(respMsgEntity != null ? respMsgEntity.getMessage() : "系统错误，请稍后再试");
                break;
        }
    }

    /**
     * The recharge button posts an event to start paying; cancel does nothing beyond closing the
     * dialog.
     */
    private void showLeftCountNotEnoughDialog(RespMsgEntity respMsgEntity) {
        //剩余课时小于本次消耗右边按钮应该是---取消\去充值
        DialogBtnClickListener dialogBtnClickListener = new DialogBtnClickListener() {
            @Override
            public void onPositive(View v) {
                FDEventBus.postEvent("fd_action_to_pay_other_route");
            }

            @Override
            public void onNavigate(View v) {
            }
        };
        AppointErrorBeanNotEnoughDialog appointNotEnoughDialog = new AppointErrorBeanNotEnoughDialog.AppointErrorDialogBuilder()
                .setContext(getActivity())
                .setTitle(getString(R.string.bean_not_enough))
                .setTipDesc(getString(R.string.bean_not_enough_desc))
                .setNavigate(getString(R.string.cancle))
                .setPositive(getString(R.string.chongzhi))
                .setmClickListener(dialogBtnClickListener)
                .build();
        appointNotEnoughDialog.show();
    }

    @Override
    public void callPhone(CustomerPhoneEntity phoneEntity) {
        callCs(phoneEntity.getPhone());
    }

    @Override
    public void showAgreement(AgreementEntity agreementEntity, CourseNewEntity courseNewEntity) {
        if (agreementEntity != null) {
            showAgreementDialog(agreementEntity.getAgreement(), courseNewEntity);
        }
    }

    /**
     * The permission library requests CALL_PHONE with code 100 before the body runs. If the user
     * refuses, denyPermission runs instead. ACTION_CALL places the call directly instead of
     * opening the dialer.
     */
    @NeedPermission(requestCode = 100, value = Manifest.permission.CALL_PHONE)
    public void callCs(String phoneNo) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNo));
        startActivity(intent);
    }

    @PermissionDenied
    private void denyPermission(DenyBean denyBean) {
        DialogUtil.showPermissionDialog(getActivity(), denyBean);
    }


    /**
     * Passing a null listener gives a dialog whose only button has no action attached.
     */
    private void showSingleBtnDialog(String message) {
        AppointCommonDialog.AppointErrorDialogBuilder appointErrorDialogBuilder = new AppointCommonDialog.AppointErrorDialogBuilder()
                .setContext(getActivity())
                .setTitle(getString(R.string.sorry))
                .setTipDesc(message)
                .setPositive(getString(R.string.know))
                .setmClickListener(null);
        appointErrorDialogBuilder.build().show();
    }


    /**
     * Confirming sends the course's plan id together with the category's course id, which is the
     * last step of the booking chain.
     */
    private void popAppointmentDialog(CourseNewEntity courseNewEntity) {
        AppointDialog appointDialog = new AppointDialog(getActivity(), courseNewEntity, new DialogBtnClickListener() {
            @Override
            public void onPositive(View v) {
                mPresenter.appointCourse(courseNewEntity.getTch_course_plan_id(),mCategoryEntity.getCourse_id());
            }

            @Override
            public void onNavigate(View v) {

            }
        });
        appointDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the category's class type as the page name, or an empty string when either is
        // missing. onPause builds the name the same way, so the start and end events match.
        Analytics.onPageStart(mCategoryEntity != null && mCategoryEntity.getClass_type() != null ? mCategoryEntity.getClass_type() : "");
    }

    @Override
    public void onPause() {
        Analytics.onPageEnd(mCategoryEntity != null && mCategoryEntity.getClass_type() != null ? mCategoryEntity.getClass_type() : "");
        super.onPause();
    }

    /**
     * The dialog cannot be dismissed with the back button or an outside tap. Accepting opens the
     * booking confirmation dialog.
     */
    private void showAgreementDialog(String tipDesc, CourseNewEntity courseNewEntity) {
        AgreementConfirmDialog.DConfirmBuilder dConfirmBuilder = new AgreementConfirmDialog.DConfirmBuilder()
                .setContext(getActivity())
                .setTitle(getString(R.string.fitness_agreement_title))
                .setPositive(getString(R.string.fitness_agreement_btn))
                .setTipMain(tipDesc)
                .setCancelable(false)
                .setmClickListener(new DialogBtnClickListener() {
                    @Override
                    public void onPositive(View v) {
                        popAppointmentDialog(courseNewEntity);
                    }

                    @Override
                    public void onNavigate(View v) {

                    }
                });
        dConfirmBuilder.build().show();
    }

}
