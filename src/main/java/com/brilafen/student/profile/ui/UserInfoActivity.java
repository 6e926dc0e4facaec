/*
 * Edits the student's avatar, nickname, sex and birthday, filling the form from the presenter and
 * sending the edits back through updateStudentInfo. An avatar change runs from the click through a
 * permission check, going through PermissionAspect when the permissions are not yet granted. It
 * then goes to the image picker, onActivityResult and a token request, and ends with a Qiniu
 * upload whose returned key is kept in photoKey for the next save. mSex, photoKey and the birthday
 * label are the state that patchUserInfo reads. A successful save posts a refresh event and closes
 * the screen.
 */
package com.brilafen.student.profile.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.profile.presenter.UserInfoPresenter;
import com.brilafen.student.profile.presenter.contact.UserInfoContact;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.util.PermissionDialogUtils;
import com.brilafen.student.util.PhotoUriUtil;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.brilafen.student.util.glide.CircleTransform;
import com.brilafen.student.view.datepicker.CustomDatePicker;
import com.brilafen.student.view.datepicker.DateFormatUtils;
import com.brilafen.student.view.dialog.LoadingDialog;
import com.ninetripods.aopermission.permissionlib.annotation.NeedPermission;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionDenied;
import com.ninetripods.aopermission.permissionlib.aop.PermissionAspect;
import com.ninetripods.aopermission.permissionlib.bean.DenyBean;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

/**
 * 用户信息
 */
public class UserInfoActivity extends RxBaseActivity<UserInfoPresenter> implements UserInfoContact.IView{

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_user_photo)
    ImageView ivUserPhoto;
    @BindView(R.id.fl_photo)
    FrameLayout flPhoto;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.fl_user_name)
    FrameLayout flUserName;
    @BindView(R.id.fl_sex)
    FrameLayout flSex;
    @BindView(R.id.fl_birthday)
    FrameLayout flBirthday;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;

    /**
     * Created in init and shown while the avatar token is fetched and the file uploaded; onDestroy
     * sets it to null, after which dismissLoading calls do nothing.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Built once in initDatePicker; its callback writes the picked day into tvBirthday, which
     * patchUserInfo later parses.
     */
    private CustomDatePicker mDatePicker;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void init() {
        // Asking for the profile first works even if the presenter answers at once:
        // showDefaultInfo uses neither the dialog nor the picker, and onError's dismissLoading
        // checks for null.
        mPresenter.showUserInfo();
        mLoadingDialog = new LoadingDialog(this);
        initDatePicker();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the reference is dropped, so a dialog still open from an
        // upload closes with the screen.
        if (mLoadingDialog != null) {
            dismissLoading();
            mLoadingDialog = null;
        }
        super.onDestroy();
        mDatePicker.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onSuccess(String s) {
        // 通知我的信息更新
        FDEventBus.postEvent("fd_refresh_user_info");
        // 关闭
        finish();
    }

    @Override
    public void onError(String s) {
        ToastUtil.showToast(s);
        // Closing the dialog here also covers an error that ends the token request started in
        // onActivityResult; when nothing is showing, dismissLoading does nothing.
        dismissLoading();
    }

    @Override
    public void showDefaultInfo(UserEntity userEntity) {
        Glide.with(this)
                .load(userEntity.getAvatar())
                .transform(new CircleTransform(this))
                .placeholder(R.mipmap.ic_photo)
                .into(ivUserPhoto);
        // A null or empty name becomes an empty field, so a save without typing one is stopped by
        // the nickname check.
        etUserName.setText(TextUtils.isEmpty(userEntity.getName()) ? "" : userEntity.getName());
        // Seeds mSex from the server so a save without reopening the sex dialog keeps it; 0 still
        // blocks patchUserInfo, 1 and 2 show boy and girl, and any other value shows unknown.
        mSex = userEntity.getSex();
        switch (mSex) {
            case 1:
                tvSex.setText(R.string.boy);
                break;
            case 2:
                tvSex.setText(R.string.girl);
                break;
            default:
                tvSex.setText(R.string.unkown);
                break;
        }
        // Server birthdays are in seconds; multiplying by 1000L in long arithmetic gives
        // milliseconds, e.g. 900000000 becomes 900000000000, which would not fit in an int.
        String time = DateFormatUtils.long2Str(userEntity.getBirthday()*1000L, false);
        Log.e("birthday", time + "xxx" + userEntity.getBirthday());
        tvBirthday.setText(time);
    }

    /**
     * One handler serves five views; UserInfoActivity_ViewBinding attaches it to each listed id.
     */
    @OnClick({R.id.ibtn_back, R.id.tv_save, R.id.fl_photo, R.id.fl_birthday, R.id.fl_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.tv_save:
                patchUserInfo();
                break;
            case R.id.fl_photo:
                requestChooseImgPermission();
                break;
            case R.id.fl_birthday:
                // 日期选择
                mDatePicker.show(tvBirthday.getText().toString());
                break;
            case R.id.fl_sex:
                showChooseSexDialog();

                break;
            default:
                break;
        }
    }

    /**
     * 初始化时间选择器
     */
    private void initDatePicker() {
        // Now is read only once, so the latest selectable moment stays fixed at the time the
        // screen was created.
        long today = System.currentTimeMillis();
        long beginTime = DateFormatUtils.str2Long("1960-05-01", false);
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                tvBirthday.setText(DateFormatUtils.long2Str(timestamp, false));
            }
        }, beginTime, today);
        mDatePicker.setCancelable(false);
        mDatePicker.setCanShowPreciseTime(false);
        mDatePicker.setScrollLoop(false);
        mDatePicker.setCanShowAnim(false);
    }

    /**
     * 0 means no sex is known yet; patchUserInfo refuses to save while it is 0, and both the
     * server data and the dialog overwrite it.
     */
    private int mSex;
    private void patchUserInfo() {
        // Checks run sex first, then nickname; the first failure shows a toast and returns without
        // calling the presenter.
        if (0 == mSex) {
            ToastUtil.showToast("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(etUserName.getText().toString().trim())) {
            ToastUtil.showToast("请设置昵称");
            etUserName.requestFocus();
            return;
        }
        // The label is parsed back to milliseconds and divided down to seconds, the unit
        // showDefaultInfo received; e.g. 900000000000 ms gives 900000000.
        int time = (int)(DateFormatUtils.str2Long(tvBirthday.getText().toString().trim(), false) / 1000L);
        Log.e("birthday", time + "xxx" + tvBirthday.getText().toString().trim());
        // photoKey is still null unless an upload on this screen returned a key, so an unchanged
        // avatar is sent as null.
        mPresenter.updateStudentInfo(etUserName.getText().toString().trim(),
                photoKey,
                mSex,
                time);
    }

    /**
     * 显示选择性别dialog
     */
    private void showChooseSexDialog() {
        DialogChooseSex dialogChooseSex = new DialogChooseSex(this, new DialogChooseSex.OnSexSelectListener() {
            @Override
            public void selectSex(int sex) {
                // The choice is stored before it is shown, so the next save sends it.
                mSex = sex;
                showSex(mSex);
            }
        });
        dialogChooseSex.show();
    }

    /**
     * Uses the same value-to-label mapping as showDefaultInfo and is called for each dialog
     * choice.
     */
    private void showSex(int sex) {
        switch (sex) {
            case 1:
                tvSex.setText(getString(R.string.boy));
                break;
            case 2:
                tvSex.setText(getString(R.string.girl));
                break;
            default:
                tvSex.setText(getString(R.string.unkown));
                break;
        }
    }

    /******************** 七牛上传图片 START ********************/
    //七牛云上图片名
    private String photoKey;

    private static final int REQUEST_IMAGE = 0x1234;
    private static final int REQUEST_PHONECODE = 0x1235;

    /**
     * Local file path of the picked image; read by the upload and by Glide to show the new avatar.
     */
    private String mPhotoPath;

    private String[] needPermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    // join point data used to route applyPermission() through PermissionAspect
    private static JoinPoint.StaticPart sApplyPermissionPart;
    /**
     * Filled by reflection on the first applyPermission call and reused on later calls.
     */
    private static Annotation sApplyPermissionAnnotation;

    static {
        // Runs at class load, so sApplyPermissionPart is set before any applyPermission call
        // passes it to makeJP.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UserInfoActivity.java", UserInfoActivity.class);
        // Describes applyPermission to the aspect as a method-execution join point with no
        // parameters and a void return.
        sApplyPermissionPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "applyPermission", "com.brilafen.student.profile.ui.UserInfoActivity", "",
                        "", "", "void"), 259);
    }


    /**
     * 请求选择图片权限
     */
    public void requestChooseImgPermission() {
        if (FDUtil.checkPermissionGranted(this, needPermission)) {
            chooseIngleImage();
        } else {
            applyPermission();
        }
    }

    @NeedPermission(requestCode = 10002, value = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    private void applyPermission() {
        // the aspect requests the permissions and then runs applyPermissionBody
        try {
            // A fresh join point is made on each call, with this activity as both the executing
            // object and the target.
            JoinPoint joinPoint = Factory.makeJP(sApplyPermissionPart, this, this);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            Object[] closureState = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint =
                    new UserInfoActivity$AjcClosure1(closureState).linkClosureAndJoinPoint(69648);
            Annotation annotation = sApplyPermissionAnnotation;
            if (annotation == null) {
                // Looked up once by reflection; a NoSuchMethodException thrown here is rethrown by
                // the catch below.
                annotation = UserInfoActivity.class.getDeclaredMethod("applyPermission")
                        .getAnnotation(NeedPermission.class);
                sApplyPermissionAnnotation = annotation;
            }
            aspect.AroundJoinPoint(proceedingJoinPoint, (NeedPermission) annotation);
        } catch (Throwable throwable) {
            // The original Throwable is rethrown as is, checked or not, without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static so that the closure can call it with the activity it captured.
     */
    static final void applyPermissionBody(UserInfoActivity activity, JoinPoint joinPoint) {
        activity.chooseIngleImage();
    }

    /**
     * 选择图片
     */
    private void chooseIngleImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // REQUEST_PHONECODE is the code onActivityResult checks to recognise the picked image.
        startActivityForResult(intent, REQUEST_PHONECODE);
    }


    /**
     * 权限被拒绝后显示
     */
    @PermissionDenied
    public void denyPermission(DenyBean denyBean) {
        // Shows a dialog built from the details in the DenyBean.
        PermissionDialogUtils.ShowPermissionDialog(denyBean, this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick goes on; a cancel or another request code leaves photoKey and the
        // dialog untouched.
        if (requestCode == REQUEST_PHONECODE && resultCode == RESULT_OK) {
            //获取 图片真实路径
            mPhotoPath = PhotoUriUtil.getRealPathFromUri(this, data.getData());
            //显示延时弹窗
            mLoadingDialog.show();

            //获取七牛token
            mPresenter.getQinuToken();
        }
    }

    @Override
    public void retQiniuToken(String token) {
        // The token arrives after onActivityResult asked for it; the upload uses the path saved
        // there.
        uploadPhotoImage(token);
    }

    /**
     * 上传头像
     */
    private void uploadPhotoImage(String token) {
        //获取UploadManager对象
        UploadManager uploadManager = new UploadManager();
        // Passes null for the key and reads the stored name from the response's key field; the
        // trailing null means no extra upload options.
        uploadManager.put(mPhotoPath, null, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // A screen closed during the upload shows nothing; its dialog went in onDestroy.
                if (isDestroyed()) {
                    return;
                }
                // On failure or an empty key, photoKey keeps its previous value and the old avatar
                // stays shown.
                if (info.isOK()) {
                    if (!TextUtils.isEmpty(res.optString("key"))) {
                        photoKey = res.optString("key");

                        Glide.with(UserInfoActivity.this)
                                .load(mPhotoPath)
                                .transform(new CircleTransform(UserInfoActivity.this))
                                .thumbnail(0.1f)
                                .skipMemoryCache(true)
                                .placeholder(R.mipmap.ic_photo)
                                .into(ivUserPhoto);
                    }
                }
                // Reached on both success and failure, so the dialog opened in onActivityResult
                // closes whenever the screen is still alive.
                dismissLoading();
            }
        }, null);
    }

    /**
     * 取消加载框
     */
    private void dismissLoading() {
        // Does nothing when the dialog is null or already hidden, so repeated calls have no
        // effect.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
    /******************** 七牛上传图片 END ********************/

    @Override
    public boolean immersiveDark() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
