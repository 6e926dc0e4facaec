/*
 * Shows the snapshots of one course record as a horizontal pager, one image per swipe, with a
 * "current/total" title, and lets the user delete or download the image on screen. The record and
 * a start index arrive as intent extras, and init fills entityList from the presenter.
 * currentPosition is the shared cursor: the pager listener moves it on each swipe, and the title,
 * delete and download code all read it. A delete goes through a confirm dialog and the presenter,
 * and deleteSuccess then trims the list. Leaving the screen posts a refresh event only if a delete
 * succeeded.
 */
package com.brilafen.student.course.ui;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.course.adapter.RecordCheckImgAdapter;
import com.brilafen.student.course.entity.CourseRecordEntity;
import com.brilafen.student.course.entity.SnapshotsEntity;
import com.brilafen.student.course.presenter.RecordCheckImagePresenter;
import com.brilafen.student.course.presenter.contact.RecordCheckImageContract;
import com.brilafen.student.util.DonwloadSaveImg;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.util.PermissionDialogUtils;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.brilafen.student.view.dialog.DialogBtnClickListener;
import com.brilafen.student.view.dialog.DoubleConfirmDialog;
import com.brilafen.student.view.layoutmanager.OnViewPagerListener;
import com.brilafen.student.view.layoutmanager.ViewPagerLayoutManager;
import com.ninetripods.aopermission.permissionlib.annotation.NeedPermission;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionDenied;
import com.ninetripods.aopermission.permissionlib.bean.DenyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看上课截图
 */

public class RecordCheckImageActivity extends RxBaseActivity<RecordCheckImagePresenter> implements RecordCheckImageContract.IView {

    @BindView(R.id.rv_list_image)
    RecyclerView mRecyclerView;
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.iv_download)
    ImageView ivDownload;

    private CourseRecordEntity courseRecordEntity;

    private RecordCheckImgAdapter adapter;

    private ViewPagerLayoutManager mLayoutManager;

    public static final String REQUEST_DATA = "request_data";
    /**
     * The key's text differs from the constant's name, so callers must pass the start index under
     * this constant rather than a guessed literal.
     */
    public static final String REQUEST_LIST_POSOTION = "isDelete";

    private List<SnapshotsEntity> entityList = new ArrayList<>();

    /**
     * Zero-based index of the image on screen; -1 means none, and the click handlers check that it
     * lies inside entityList before using it.
     */
    private int currentPosition;

    /**
     * Set once any delete succeeds, so cancelBack knows whether to announce a change.
     */
    private boolean isDelete = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_check_image;
    }


    @Override
    protected void init() {
        courseRecordEntity = getIntent().getParcelableExtra(REQUEST_DATA);
        // A missing extra gives -1, which keeps delete and download inactive until the pager
        // reports a selected page.
        currentPosition = getIntent().getIntExtra(REQUEST_LIST_POSOTION, -1);

        ibtnBack.setImageResource(R.mipmap.ic_back_white);

        tvTitle.setTextColor(getResources().getColor(R.color.color_ffffff));

        ivCommonRight.setVisibility(View.VISIBLE);

        adapter = new RecordCheckImgAdapter(R.layout.item_record_check_img);

        mLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.HORIZONTAL);

        mLayoutManager.setOnViewPagerListener(mOnViewPagerListener);

        // 预加载
        mLayoutManager.setInitialPrefetchItemCount(5);
        mLayoutManager.setItemPrefetchEnabled(true);

        mRecyclerView.setLayoutManager(mLayoutManager);

        mRecyclerView.setAdapter(adapter);

        // Snaps each fling to a single page, so the pager listener reports whole-page positions.
        PagerSnapHelper snapHelper = new PagerSnapHelper();

        snapHelper.attachToRecyclerView(mRecyclerView);

        if (null != courseRecordEntity) {

            tvCourseName.setText(courseRecordEntity.getCourse_name());

            // Cleared first so that running this again cannot stack duplicate entries.
            entityList.clear();

            // The presenter turns the record's snapshot data into the list of entries that the
            // adapter shows.
            entityList.addAll(mPresenter.getImageList(courseRecordEntity.getSnapshots()));

            adapter.setNewData(entityList);

            setTvTitle(currentPosition);

            // 定位到指定图片
            mRecyclerView.scrollToPosition(currentPosition);

        }

    }

    /**
     * Converts the zero-based index into a one-based label: index 0 of 4 images shows "1/4".
     * Nothing is written while the list is empty.
     */
    private void setTvTitle(int currentPosition) {
        if (entityList.size() > 0) {

            currentPosition += 1;

            // unbind sets tvTitle to null, so a pager callback that arrives after the views are
            // released must not touch it.
            if (null != tvTitle) {
                tvTitle.setText(currentPosition + "/" + entityList.size());
            }

        }
    }

    @Override
    public boolean immersiveDark() {
        return true;
    }


    @OnClick({R.id.ibtn_back, R.id.iv_common_right, R.id.iv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:

                cancelBack();
                break;
            case R.id.iv_common_right:
                if (null != entityList && currentPosition >= 0 && entityList.size() > currentPosition) {

                    deleteDialog();
                }

                break;
            case R.id.iv_download:
                // When this guard fails there is no break, so control falls into default, which
                // also does nothing.
                if (null != entityList && currentPosition >= 0 && entityList.size() > currentPosition) {
                    String netPath = entityList.get(currentPosition).getUrl();
                    saveImage(netPath);
                    break;
                }
            default:
                break;
        }
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void deleteSuccess(int position) {

        isDelete = true;

        // If the last image is the one on screen, the cursor steps back so it still names an entry
        // after removal. With 3 images and index 2 shown, it becomes 1 and the title reads "2/2".
        if (currentPosition == entityList.size() - 1) {
            currentPosition -= 1;
        }
        entityList.remove(position);
        adapter.notifyDataSetChanged();
        setTvTitle(currentPosition);

        // 定位到指定图片
        mRecyclerView.scrollToPosition(currentPosition);

        // Once the last image is gone the screen closes, and the refresh event is posted because
        // isDelete is already true.
        if (entityList.size() == 0) {

            cancelBack();
        }

    }


    private OnViewPagerListener mOnViewPagerListener = new OnViewPagerListener() {
        @Override
        public void onInitComplete() {

        }

        @Override
        public void onPageRelease(boolean isNext, int position) {

        }

        @Override
        public void onPageSelected(int position, boolean isBottom) {
            // Only a swipe moves the cursor here, and delete and download act on this value.
            currentPosition = position;
            setTvTitle(currentPosition);
        }
    };

    @Override
    public void onBackPressed() {
        // Routes the back key through cancelBack so that the refresh event is not skipped.
        cancelBack();
    }

    private void cancelBack() {
        if (isDelete) {
            FDEventBus.postEvent("fd_action_refresh_record_course");
        }

        RecordCheckImageActivity.this.finish();

    }

    /**
     * Both permissions are checked together; if either one is missing, saving takes the annotated
     * requestPermission path.
     */
    private String[] needPermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private void saveImage(String netPath) {
        if (FDUtil.checkPermissionGranted(this, needPermission)) {
            DonwloadSaveImg.donwloadImg(getApplicationContext(), netPath);
        } else {
            requestPermission(netPath);
        }
    }

    /**
     * The permission library handles the runtime request for this method under request code 10121,
     * and it reports a refusal to denyPermission.
     */
    @NeedPermission(value = {Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode = 10121)
    public void requestPermission(String netPath) {
        DonwloadSaveImg.donwloadImg(getApplicationContext(), netPath);

    }

    //在申请的权限被用户拒绝时回调该方法
    @PermissionDenied
    public void denyPermission(DenyBean denyBean) {
        PermissionDialogUtils.ShowPermissionDialog(denyBean, this);
    }


    private void deleteDialog() {
        new DoubleConfirmDialog.DConfirmBuilder()
                .setContext(this)
                .setTitle(getString(R.string.course_detail_delete_confirm))
                .setNavigate(getString(R.string.cancle))
                .setPositive(getString(R.string.course_detail_delete))
                .setmClickListener(new DialogBtnClickListener() {
                    @Override
                    public void onPositive(View v) {
                        // currentPosition is read when the button is tapped, not when the dialog
                        // was opened.
                        mPresenter.deleteImage(courseRecordEntity.getClass_id(), entityList.get(currentPosition).getUrl(), currentPosition);

                    }

                    @Override
                    public void onNavigate(View v) {

                    }
                })
                .build()
                .show();
    }


    @Override
    public boolean isFullScreen() {

        return false;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
