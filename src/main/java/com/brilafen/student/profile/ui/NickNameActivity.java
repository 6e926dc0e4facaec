/*
 * Lets a student set an avatar, nickname, sex and birthday, then moves on to MainActivity. init
 * asks the presenter for the current user, which fills the form through showDefaultInfo. A photo
 * tap passes through PermissionAspect before opening the system picker. The picked file's path
 * waits in mPhotoPath while the presenter fetches an upload token; retQiniuToken then uploads the
 * file and stores the returned key in photoKey. Saving checks the form and sends it to the
 * presenter, whose onSuccess leaves the screen.
 */
package com.brilafen.student.profile.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.R;
import com.brilafen.student.main.ui.MainActivity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.profile.presenter.UserInfoPresenter;
import com.brilafen.student.profile.presenter.contact.UserInfoContact;
import com.brilafen.student.util.PermissionDialogUtils;
import com.brilafen.student.util.PhotoUriUtil;
import com.brilafen.student.util.glide.CircleTransform;
import com.brilafen.student.util.glide.CircleWithBoarder;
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

public class NickNameActivity extends RxBaseActivity<UserInfoPresenter> implements UserInfoContact.IView {

    /**
     * Ties the picker started in chooseIngleImageImpl to the result check in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 0x1234;

    /**
     * NeedPermission annotation of chooseIngleImage, read by reflection on the first photo tap and
     * reused afterwards.
     */
    private static Annotation chooseImageAnnotation;
    /**
     * Describes the execution of chooseIngleImage; each join point made there refers to it.
     */
    private static JoinPoint.StaticPart chooseImageStaticPart;

    @BindView(R.id.ibtn_photo)
    ImageButton ibtnPhoto;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.btn_sex)
    TextView btnSex;
    @BindView(R.id.btn_save_nickname)
    Button btnSaveNickname;
    @BindView(R.id.btn_by_pass)
    Button ivCloseLogin;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    /**
     * 0 means not yet chosen, 1 boy and 2 girl, as showSex reads it; patchUserInfo refuses to save
     * while it is 0.
     */
    private int mSex;
    String routerPage;
    private CustomDatePicker mDatePicker;
    private LoadingDialog mLoadingDialog;

    /**
     * Local file path of the picked image, read by the upload and by the avatar redraw after it.
     */
    private String mPhotoPath;

    /**
     * Avatar URL from the server, which lets a save pass without a fresh upload.
     */
    private String photoUrl;
    /**
     * Key of the uploaded avatar, null until an upload succeeds; patchUserInfo sends it as is, so
     * it stays null when the server avatar is kept.
     */
    private String photoKey;

    static {
        // Must run before any photo tap, since chooseIngleImage needs chooseImageStaticPart.
        initJoinPoints();
    }

    /**
     * Builds the static join point for chooseIngleImage with a signature naming this class, no
     * parameters and a void return.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("NickNameActivity.java", NickNameActivity.class);
        chooseImageStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "chooseIngleImage", "com.brilafen.student.profile.ui.NickNameActivity", "",
                        "", "", "void"), 243);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login_nickname;
    }

    @Override
    protected void init() {
        mLoadingDialog = new LoadingDialog(this);
        routerPage = getIntent().getStringExtra("fd_router_page");
        initDatePicker();
        // The presenter answers through showDefaultInfo, which fills the form.
        mPresenter.showUserInfo();
    }

    @Override
    protected void onDestroy() {
        // An upload may still be running, so its loading dialog is closed before the window goes.
        dismissLoading();
        super.onDestroy();
    }

    @Override
    public void onSuccess(String data) {
        // Any success reported through the view contract leaves for MainActivity; the payload is
        // ignored.
        toNextPage();
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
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
    public void showDefaultInfo(UserEntity user) {
        // Shows the server avatar cropped to a circle, with the placeholder while it loads.
        Glide.with(this)
                .load(user.getAvatar())
                .transform(new CircleTransform(this))
                .placeholder(R.mipmap.ic_photo)
                .into(ibtnPhoto);

        photoUrl = user.getAvatar();

        // A null or empty name gives an empty field.
        etNickname.setText(TextUtils.isEmpty(user.getName()) ? "" : user.getName());
        mSex = user.getSex();
        // Any other value leaves the label as laid out; of these, only 0 is refused later by
        // patchUserInfo.
        switch (mSex) {
            case 1:
                btnSex.setText(R.string.boy);
                break;
            case 2:
                btnSex.setText(R.string.girl);
                break;
        }
        // The birthday is held in seconds, and the long literal makes the product long, so
        // 946684800 s becomes 946684800000 ms; in int arithmetic that product would overflow.
        String date = DateFormatUtils.long2Str(user.getBirthday() * 1000L, false);
        Log.e("birthday",date+"xxx"+user.getBirthday());
        tvBirthday.setText(date);
    }

    @OnClick({R.id.ibtn_photo, R.id.btn_sex, R.id.btn_save_nickname, R.id.btn_by_pass, R.id.tv_birthday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_photo:
                chooseIngleImage();
                break;
            case R.id.btn_sex:
                showChooseSexDialog();
                break;
            case R.id.btn_save_nickname:
                patchUserInfo();
                break;
            case R.id.btn_by_pass:
                toNextPage();
                break;
            case R.id.tv_birthday:
                // Opens the picker at the date currently shown.
                mDatePicker.show(tvBirthday.getText().toString());
                break;
        }
    }

    private void patchUserInfo() {
        // Checks run in order (avatar, nickname, sex); the first failure shows a toast and stops.
        // An avatar counts if either a server URL or an uploaded key exists.
        if (TextUtils.isEmpty(photoUrl) && photoKey == null) {
            ToastUtil.showToast("请设置头像");
            return;
        }

        if (TextUtils.isEmpty(etNickname.getText().toString().trim())) {
            ToastUtil.showToast("请设置昵称");
            etNickname.requestFocus();
            return;
        }

        if (mSex == 0) {
            ToastUtil.showToast("请选择性别");
            return;
        }
        // Reverses showDefaultInfo's conversion: the shown date is parsed to milliseconds and
        // divided by 1000, so the presenter again gets seconds.
        int time = (int) (DateFormatUtils.str2Long(tvBirthday.getText().toString().trim(), false)/1000);
        mPresenter.updateStudentInfo(
                etNickname.getText().toString().trim(),
                photoKey,
                mSex,
                time);
    }

    /**
     * Selectable dates run from 1960-05-01 to the moment the picker is built.
     */
    private void initDatePicker() {
        long beginTimestamp = DateFormatUtils.str2Long("1960-05-01", false);
        long endTimestamp = System.currentTimeMillis();

        // 通过时间戳初始化日期，毫秒级别
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // This text is what patchUserInfo later parses back into seconds.
                tvBirthday.setText(DateFormatUtils.long2Str(timestamp, false));
            }
        }, beginTimestamp, endTimestamp);
        // 不允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(false);
        // 不显示时和分
        mDatePicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mDatePicker.setScrollLoop(false);
        // 不允许滚动动画
        mDatePicker.setCanShowAnim(false);
    }

    private void toNextPage() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes this screen, so Back from MainActivity does not return to it.
        finish();
    }

    private void showChooseSexDialog() {
        // The dialog's choice replaces mSex and the label together.
        new DialogChooseSex(this, new DialogChooseSex.OnSexSelectListener() {
            @Override
            public void selectSex(int sex) {
                mSex = sex;
                showSex(mSex);
            }
        }).show();
    }

    private void showSex(int sex) {
        switch (sex) {
            case 1:
                btnSex.setText(getString(R.string.boy));
                break;
            case 2:
                btnSex.setText(getString(R.string.girl));
                break;
        }
    }

    /**
     * Calls are routed to PermissionAspect's around advice together with this annotation; the
     * picker is only reached through chooseIngleImageImpl.
     */
    @NeedPermission(
            value = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
            requestCode = 10002)
    private void chooseIngleImage() {
        try {
            // 通过权限切面执行，授权后才会调用 chooseIngleImageImpl
            JoinPoint joinPoint = Factory.makeJP(chooseImageStaticPart, this, this);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            // The closure carries the activity and join point, so proceeding in the advice runs
            // chooseIngleImageImpl.
            ProceedingJoinPoint proceedingJoinPoint = new NickNameActivity$AjcClosure1(new Object[]{this, joinPoint})
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = chooseImageAnnotation;
            // Only the first call looks the annotation up by reflection.
            if (annotation == null) {
                annotation = NickNameActivity.class.getDeclaredMethod("chooseIngleImage")
                        .getAnnotation(NeedPermission.class);
                chooseImageAnnotation = annotation;
            }
            aspect.AroundJoinPoint(proceedingJoinPoint, (NeedPermission) annotation);
        } catch (Throwable throwable) {
            // Passes any throwable from the reflection or the advice out unchanged, though this
            // method declares none.
            throw rethrow(throwable);
        }
    }

    /**
     * Static with the activity passed in, because the closure calls it with only its saved state.
     */
    static final void chooseIngleImageImpl(NickNameActivity activity, JoinPoint joinPoint) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_IMAGE);
    }

    /**
     * 拒绝权限
     */
    @PermissionDenied
    public void denyPermission(DenyBean denyBean) {
        // Hands the denial details to the shared permission dialog.
        PermissionDialogUtils.ShowPermissionDialog(denyBean, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            mPhotoPath = PhotoUriUtil.getRealPathFromUri(this, data.getData());
            // The dialog stays up until the upload completes or the activity is destroyed; the
            // token comes back through retQiniuToken.
            mLoadingDialog.show();
            mPresenter.getQinuToken();
        }
    }

    @Override
    public void retQiniuToken(String token) {
        // Each token starts an upload of the current mPhotoPath.
        uploadPhotoImage(token);
    }

    private void uploadPhotoImage(String token) {
        // 默认上传配置
        UploadManager uploadManager = new UploadManager();

        GlobalSetting.getUserInfo();

        // 上传图片文件。
        uploadManager.put(mPhotoPath, null, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // A screen closed during the upload shows nothing; its dialog went in onDestroy.
                if (isDestroyed()) {
                    return;
                }
                // info.error 中包含了错误信息，可打印调试。
                if (info.isOK() && !TextUtils.isEmpty(res.optString("key"))) {
                    // 上传成功
                    photoKey = res.optString("key");
                    // Redraws from the local file, cropped to a circle with a border.
                    Glide.with(NickNameActivity.this)
                            .load(mPhotoPath)
                            .transform(new CircleWithBoarder(NickNameActivity.this))
                            .placeholder(R.mipmap.ic_photo)
                            .into(ibtnPhoto);
                }
                // Closed after both success and failure.
                dismissLoading();
            }
        }, null);
    }

    private void dismissLoading() {
        // The null and isShowing checks let onDestroy call this before init or after the upload
        // has closed the dialog.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
