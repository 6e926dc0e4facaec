/*
 * Shows one finished course record for the schedule id passed in the intent. The presenter loads
 * the record, and showCourseRecord fills in the course, teacher, calories, duration, video state
 * and snapshot grid. When the page was opened from the record page, it also asks for the grade
 * status and shows one of two upgrade dialogs. Adding a snapshot runs a chain: permission check,
 * camera-or-gallery dialog, onActivityResult storing the image path and requesting an upload
 * token, retQiniuToken compressing with Luban, the Qiniu UploadManager uploading, the presenter
 * attaching the returned key, and uploadImageSuccess reloading the record. mPhotoPath, mImageFile
 * and mImageUri carry the chosen image between these steps, and a refresh event on the event bus
 * also reloads the record.
 */
package com.brilafen.student.course.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.R;
import com.brilafen.student.course.entity.CourseRecordEntity;
import com.brilafen.student.course.entity.RecordImageAdapter;
import com.brilafen.student.course.entity.SnapshotsEntity;
import com.brilafen.student.course.presenter.RecordCoursePresenter;
import com.brilafen.student.course.presenter.contact.RecordCourseContract;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.room.entity.UpGradeStatusEntity;
import com.brilafen.student.util.AnalyticsUtils;
import com.brilafen.student.util.CalendarUtil;
import com.brilafen.student.util.DonwloadSaveImg;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.util.PermissionDialogUtils;
import com.brilafen.student.util.PhotoUriUtil;
import com.brilafen.student.util.eventbus.CommunicateEntity;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.brilafen.student.util.glide.CircleWithBoarder;
import com.brilafen.student.view.SpaceItemDecoration;
import com.brilafen.student.view.dialog.DialogBtnClickListener;
import com.brilafen.student.view.dialog.LoadingDialog;
import com.brilafen.student.view.dialog.SelectImageDialog;
import com.brilafen.student.view.dialog.UpGradeDialog;
import com.brilafen.student.view.dialog.WaitUpGradeDialog;
import com.ninetripods.aopermission.permissionlib.annotation.NeedPermission;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionDenied;
import com.ninetripods.aopermission.permissionlib.bean.DenyBean;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

//课程记录详情
public class RecordCourseActivity extends RxBaseActivity<RecordCoursePresenter> implements RecordCourseContract.IView {
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;

    @BindView(R.id.fl_course_info)
    FrameLayout flCourseInfo;

    @BindView(R.id.iv_record_body_data)
    ImageView ivRecordBodyData;
    @BindView(R.id.iv_record_process)
    ImageView ivRecordProcess;

    @BindView(R.id.iv_user_photo)
    ImageView ivUserPhoto;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;

    @BindView(R.id.iv_course_image)
    ImageView ivCourseImage;

    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_date_time)
    TextView tvDateTime;

    @BindView(R.id.iv_teacher_photo)
    ImageView ivTeacherPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_cal)
    TextView tvCal;
    @BindView(R.id.tv_hours)
    TextView tvHours;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.iv_play_video)
    ImageView ivPlayVideo;
    @BindView(R.id.tv_empty_video)
    TextView tvEmptyVideo;

    @BindView(R.id.rl_check_video)
    RelativeLayout rlCheckVideo;
    @BindView(R.id.ll_record_life)
    LinearLayout llRecordLife;
    /**
     * Last record delivered by showCourseRecord; null until the first load, and while null the
     * image viewer, video playback and attaching an uploaded key are all skipped.
     */
    private CourseRecordEntity courseRecordEntity;
    private RecordImageAdapter adapter;

    /**
     * Read once in init and reused by every reload; -1 when the intent has no extra, and it is
     * still passed to the presenter as is.
     */
    private int tchScheduleId;
    public static final String REQUEST_TCH_SCHEDULE_ID = "request_tch_schedule_id";//课程id
    public static final String FROM_PAGE = "from_page";
    /**
     * When FROM_PAGE carries exactly this value, each loaded record also triggers a grade-status
     * request.
     */
    public static final String FROM_PAGE_VALUE = "from_page_enter_method_activity";//记录页面


    private String[] needPermission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Camera target file, set by createImageFile before the camera starts and written again with
     * the decoded bitmap when the camera returns.
     */
    private File mImageFile;
    /**
     * Path of the image to compress; set by createImageFile for the camera or resolved from the
     * picked URI for the gallery, and read later when the token arrives.
     */
    private String mPhotoPath;
    private String mImageName;
    private Uri mImageUri;
    /**
     * Request codes that let onActivityResult tell a gallery pick from a camera capture.
     */
    private static final int REQUEST_PHONE_CODE = 4662;
    private static final int REQUEST_CODE_CAMERA = 4664;
    private LoadingDialog mLoadingDialog;
    /**
     * Snapshot list from the last load; adding a photo is ignored until this is non-null.
     */
    private List<SnapshotsEntity> listSnapshotsEntity;
    private String fromPage;//是否来自记录

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommunicateEntity event) {
        String action = event.getAction();
        switch (action) {
            case "fd_action_refresh_record_course":
                getData();
                break;
        }
    }

    @Override
    protected void init() {
        // Registered here and unregistered in onDestroy, so refresh events reach this page only
        // while it exists.
        FDEventBus.register(this);
        tchScheduleId = getIntent().getIntExtra(REQUEST_TCH_SCHEDULE_ID, -1);
        fromPage = getIntent().getStringExtra(FROM_PAGE);
        tvTitle.setText(getString(R.string.course_detail_title));
        mLoadingDialog = new LoadingDialog(this);
        UserEntity userEntity = GlobalSetting.getUserInfo();
        if (userEntity != null) {
            Glide.with(this).load(userEntity.getAvatar()).transform(new CircleWithBoarder(this)).placeholder(R.mipmap.ic_photo_dark_defult).into(ivUserPhoto);
            tvNickName.setText(userEntity.getName());
        }
        // Snapshots show as a three-column grid with a fixed gap between items.
        rvList.setLayoutManager(new GridLayoutManager(this, 3));
        int space = getResources().getDimensionPixelSize(R.dimen.dp_4);
        rvList.addItemDecoration(new SpaceItemDecoration(space));
        adapter = new RecordImageAdapter(R.layout.item_image_list);
        rvList.setAdapter(adapter);
        View mRecordImageView = LayoutInflater.from(this).inflate(R.layout.empty_record_image_list, null, false);
        // The empty layout replaces the grid whenever the adapter's list is empty, including
        // before the first load.
        adapter.setEmptyView(mRecordImageView);
        adapter.setOnItemClickListener(onItemClickListener);
        // First load; later loads come from the refresh event and from uploadImageSuccess.
        getData();
    }

    private void getData() {
        mPresenter.getCourseRecord(tchScheduleId);
    }

    /**
     * Taps are ignored until a record has loaded. The viewer gets the whole record plus the tapped
     * position, sent under the key "isDelete". The analytics call runs only when the adapter
     * returns an item for that position.
     */
    private BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            SnapshotsEntity snapshotsEntity = (SnapshotsEntity) adapter.getItem(position);
            if (courseRecordEntity != null) {
                Intent intent = new Intent(RecordCourseActivity.this, RecordCheckImageActivity.class);
                intent.putExtra("request_data", courseRecordEntity);
                intent.putExtra("isDelete", position);
                startActivity(intent);
                if (snapshotsEntity != null) {
                    AnalyticsUtils.onCheckImage(RecordCourseActivity.this, snapshotsEntity.getUrl());
                }
            }
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_record_course;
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


    @OnClick({R.id.ibtn_back, R.id.iv_record_body_data, R.id.iv_record_process, R.id.rl_check_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.iv_record_body_data:
                FDEventBus.postEvent("fd_action_to_body_data_activity");
                break;
            case R.id.iv_record_process:
                if (listSnapshotsEntity != null) {
                    requestChooseImgPermission();
                }
                break;
            case R.id.rl_check_video:
                if (courseRecordEntity != null && !TextUtils.isEmpty(courseRecordEntity.getVideo())) {
                    Intent intent = new Intent(this, VideoPlaybackActivity.class);
                    intent.putExtra("video", courseRecordEntity.getVideo());
                    startActivity(intent);
                }
                break;
        }
    }


    @Override
    public void showCourseRecord(CourseRecordEntity data) {
        // A null record is ignored and the previous display stays.
        if (data != null) {
            this.courseRecordEntity = data;
            // This runs on every reload, so after an upload the grade status is requested again
            // and its dialog can appear again.
            if (FROM_PAGE_VALUE.equals(fromPage)) {
                //跳转升级页面
                mPresenter.getGradeStatus(data.getClass_id());
            }
            // The presenter turns the record's raw snapshot data into the adapter's list, which
            // also enables the add-photo button.
            listSnapshotsEntity = mPresenter.getImageList(data.getSnapshots());
            adapter.setNewData(listSnapshotsEntity);
            tvCourseName.setText(data.getCourse_name());
            tvDateTime.setText(CalendarUtil.format(data.getStart_time(), "yyyy-MM-dd HH:mm"));
            tvName.setText(data.getTch_name());
            // A calorie value of 0 is shown as a dash rather than "0".
            tvCal.setText(data.getCalorie() != 0 ? String.valueOf(data.getCalorie()) : "—");
            // Integer division by 60: for example a difference of 2700 gives 45 and 119 gives 1;
            // any difference below 60 gives 0, which is shown as a dash.
            int minute = (data.getEnd_time() - data.getStart_time()) / 60;
            tvHours.setText(minute != 0 ? String.valueOf(minute) : "—");
            //加载图片
            Glide.with(this).load(data.getTch_avatar()).transform(new CircleWithBoarder(this)).placeholder(R.mipmap.ic_photo_dark_defult).into(ivTeacherPhoto);
            // Exactly one of the play icon and the "no video" text is visible, depending on
            // whether the video URL is empty.
            if (!TextUtils.isEmpty(data.getVideo())) {
                ivPlayVideo.setVisibility(View.VISIBLE);
                tvEmptyVideo.setVisibility(View.GONE);
            } else {
                tvEmptyVideo.setVisibility(View.VISIBLE);
                ivPlayVideo.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void retQiniuToken(String data) {
        compressImage(mPhotoPath, data);
    }

    @Override
    public void uploadImageSuccess() {
        //更新数据
        getData();
    }

    @Override
    public void showGradeStatus(UpGradeStatusEntity data) {
        if (data != null) {
            if (data.isUpgrade()) {
                showUpGradeDialog(data);
            } else {
                showWaitUpGradeDialog(data);
            }
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
    }


    /**
     * If all three permissions are already granted, the picker opens directly; otherwise
     * applyPermission lets the permission annotation request them first, and a denial goes to
     * denyPermission.
     */
    public void requestChooseImgPermission() {
        if (FDUtil.checkPermissionGranted(this, needPermission)) {
            selectImage();

        } else {
            applyPermission();
        }
    }

    @NeedPermission(requestCode = 10002,
            value = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    private void applyPermission() {
        selectImage();
    }

    /**
     * 调用相册选择照片
     */
    private void chooseIngleImage() {
        // The chosen image comes back to onActivityResult with REQUEST_PHONE_CODE and its URI in
        // the result data.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PHONE_CODE);
    }

    /**
     * 打开相机
     */
    private void goCamera() {
        Intent intentCamera = new Intent();
        intentCamera.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intentCamera.addCategory(Intent.CATEGORY_DEFAULT);
        // createImageFile must run before getUriForFile, because it sets mImageFile, mImageName
        // and mPhotoPath for this capture.
        createImageFile();
        intentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority string must match the FileProvider declared for the app, or getUriForFile
        // throws.
        mImageUri = FileProvider.getUriForFile(this, "com.brilafen.student.fileprovider", mImageFile);
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        startActivityForResult(intentCamera, REQUEST_CODE_CAMERA);
    }


    @PermissionDenied
    public void denyPermission(DenyBean denyBean) {
        // Hands the denied permissions to a dialog helper; the picker is not opened.
        PermissionDialogUtils.ShowPermissionDialog(denyBean, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PHONE_CODE && resultCode == RESULT_OK) {
            mPhotoPath = PhotoUriUtil.getRealPathFromUri(this, data.getData());
            mLoadingDialog.show();
            mPresenter.getQinuToken();
        } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            Bitmap bm = null;
            try {
                bm = MediaStore.Images.Media.getBitmap(this.getContentResolver(), mImageUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
            DonwloadSaveImg.savePhotoToSD(bm, mImageFile);
            DonwloadSaveImg.updateSystemGallery(this, mImageFile, mImageName, mPhotoPath);
            mLoadingDialog.show();
            mPresenter.getQinuToken();
        }
    }

    /**
     * mkdir creates only the last folder of savePath. Files smaller than 1000 KB are left
     * uncompressed. On success the compressed file goes to upload; a null file or an error shows a
     * toast and closes the loading dialog, which ends the chain.
     */
    private void compressImage(String path, final String qinuToken) {
        final String savePath = FDUtil.getImagePath();
        File fileFDImagePath = new File(savePath);//路径
        if (!fileFDImagePath.exists()) {
            fileFDImagePath.mkdir();
        }
        Luban.with(this)
                .load(path)//本地路径
                .ignoreBy(1000)// 小于压缩阈值不压缩  单位为KB
                .setTargetDir(savePath)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (file != null) {
                            uploadPhotoImage(file, qinuToken);
                        } else {
                            ToastUtil.showToast("图片压缩失败，请重新上传");
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("图片压缩失败，请重新上传");
                        dismissLoading();
                    }
                }).launch();
    }

    /**
     * A null key lets the upload service choose the object name, and the name it reports back in
     * the response is what the presenter attaches to the record's class. Nothing is attached if
     * the upload fails, the key is empty or no record has loaded. The loading dialog is closed in
     * every case.
     */
    private void uploadPhotoImage(File file, String token) {
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(file, null, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    String keyPath = response.optString("key");
                    if (!TextUtils.isEmpty(keyPath)) {
                        if (courseRecordEntity != null) {
                            mPresenter.uploadImage(courseRecordEntity.getClass_id(), keyPath);
                        }
                    }
                }
                dismissLoading();
            }
        }, null);
    }

    //弹出升级对话框
    private void showUpGradeDialog(UpGradeStatusEntity entity) {
        // The positive button posts a bus event that opens the grade page; the other button does
        // nothing.
        new UpGradeDialog.DConfirmBuilder().setContext(this).setPositive("去提现").setEntity(entity).setmClickListener(new DialogBtnClickListener() {
            @Override
            public void onPositive(View alertDialog) {
                //跳转升级tg跳转
                FDEventBus.postEvent("fd_action_to_grade_activity");
            }

            @Override
            public void onNavigate(View alertDialog) {

            }
        }).build().show();
    }

    private void showWaitUpGradeDialog(UpGradeStatusEntity entity) {
        // Same flow as showUpGradeDialog, but for a user who has not upgraded yet, with its own
        // button text.
        new WaitUpGradeDialog.DConfirmBuilder().setContext(this).setPositive("了解奖励").setEntity(entity).setmClickListener(new DialogBtnClickListener() {
            @Override
            public void onPositive(View alertDialog) {
                //跳转升级tg跳转
                FDEventBus.postEvent("fd_action_to_grade_activity");

            }

            @Override
            public void onNavigate(View alertDialog) {

            }
        }).build().show();
    }


    private void selectImage() {
        // The positive button opens the camera and the other button opens the gallery, each
        // logging its own analytics event.
        new SelectImageDialog.DConfirmBuilder().setContext(this).setmClickListener(new DialogBtnClickListener() {
            @Override
            public void onPositive(View alertDialog) {
                goCamera();
                AnalyticsUtils.onOpenCamera(RecordCourseActivity.this);
            }

            @Override
            public void onNavigate(View alertDialog) {
                chooseIngleImage();
                AnalyticsUtils.onSelectImage(RecordCourseActivity.this);
            }
        }).build().show();
    }

    private void dismissLoading() {
        // Checks isShowing, so it can be called from each failure or completion path even when the
        // dialog is not open.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops bus refreshes from reaching a destroyed
        // activity.
        FDEventBus.unRegister(this);
        super.onDestroy();
    }

    //创建一个存储图片的地方
    private void createImageFile() {
        // The file name is the current time in milliseconds plus ".jpg", so captures made at
        // different moments do not overwrite each other. mkdirs creates any missing parent
        // folders, and mPhotoPath is set here so the later compression reads this camera file.
        Calendar curTime = Calendar.getInstance();
        mImageName = curTime.getTimeInMillis() + ".jpg";
        mImageFile = new File(FDUtil.getCameraPath(), mImageName);
        mPhotoPath = mImageFile.getAbsolutePath();
        File parent = mImageFile.getParentFile();
        parent.mkdirs();
        mImageFile.setWritable(true);
    }
}
