/*
 * Lets the user pick a local video, previews it with ExoPlayer and uploads it when it is shorter
 * than 60 seconds. init opens the picker, asking for storage permission through the NeedPermission
 * aspect when needed, and requests an upload token that arrives later in rpUploadTokenSuccess.
 * onActivityResult hands the chosen Uri to initVideo, which starts playback and takes the duration
 * and local path from the presenter. On the upload button, commitVideo checks path, token,
 * duration and title, then uploadVideo sends the file and passes the returned key to the
 * presenter, whose success callback closes the screen.
 */
package com.brilafen.student.ugc.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.mvp.utils.statusbar.AndroidBugWorkaround;
import com.brilafen.student.R;
import com.brilafen.student.profile.entity.QNTokenEntity;
import com.brilafen.student.ugc.contract.UploadVideoContract;
import com.brilafen.student.ugc.presenter.UploadVideoPresenter;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.view.dialog.LoadingDialog;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.ninetripods.aopermission.permissionlib.annotation.NeedPermission;
import com.ninetripods.aopermission.permissionlib.aop.PermissionAspect;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

public class UploadVideoActivity extends RxBaseActivity<UploadVideoPresenter> implements UploadVideoContract.IView {
    /**
     * Links the picker started in openChoose to the result checked in onActivityResult.
     */
    public static final int REQUEST_VIDEO = 0X4E22;
    /**
     * NeedPermission annotation read from applyPermission by reflection on first use and reused
     * afterwards.
     */
    private static Annotation needPermissionAnnotation;
    /**
     * Join point data for applyPermission, filled by the static initializer before any instance
     * can call it.
     */
    private static JoinPoint.StaticPart applyPermissionStaticPart = null;
    @BindView(R.id.uv_tv_title)
    TextView uvTvTitle;
    @BindView(R.id.uv_tv_upload)
    TextView uvTvUpload;
    @BindView(R.id.uv_tv_remember)
    TextView uvTvRemember;
    @BindView(R.id.uv_exo_play)
    PlayerView uvExoPlay;
    @BindView(R.id.uv_et_title)
    EditText uvEtTitle;

    /**
     * Player for the current preview; openChoose and onDestroy release it through releasePlayer,
     * which also nulls this field.
     */
    private SimpleExoPlayer mPlayer;
    /**
     * Length of the picked video as the presenter reports it, compared against 60000; stays 0
     * until a video is chosen.
     */
    private long duration;
    private String locVideoPath;//本地视频路径
    private String onlineVideoPath;//网络视频路径
    private LoadingDialog mLoadingDialog;
    /**
     * Upload token from rpUploadTokenSuccess; commitVideo refuses to upload while it is empty.
     */
    private String qnToken;


    /**
     * Same two permissions as the NeedPermission annotation on applyPermission; openPhoto checks
     * these before deciding to ask.
     */
    private String[] needPermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    static {
        initJoinPoints();
    }

    // 权限切面所需的连接点信息
    private static void initJoinPoints() {
        // Builds the signature of applyPermission, with no parameters and a void return, which the
        // aspect can read through the join point.
        Factory factory = new Factory("UploadVideoActivity.java", UploadVideoActivity.class);
        applyPermissionStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "applyPermission", "com.brilafen.student.ugc.ui.UploadVideoActivity", "", "",
                        "", "void"), 198);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_upload_video;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void init() {
        AndroidBugWorkaround.assistActivity(this);
        // Starts straight on video selection; the token request runs alongside and may return
        // after the user has picked.
        openPhoto();
        mPresenter.queryUploadToken();
    }

    @OnClick({R.id.ibtn_back, R.id.uv_tv_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                // Back does not leave the screen but reopens the picker.
                openPhoto();
                break;
            case R.id.uv_tv_upload:
                commitVideo();
                break;
        }
    }

    @Override
    public boolean immersiveDark() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes whatever player the view holds; before any pick there is none and only the
        // controller is shown.
        resumePlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlay();
    }

    @Override
    protected void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_VIDEO && resultCode == RESULT_OK) {
            Uri selectedVideo = data.getData();
            initVideo(selectedVideo);
        } else if (resultCode == RESULT_CANCELED) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        openPhoto();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a touch down outside the focused input, as FDUtil decides, the soft keyboard is
        // hidden before the event is passed on normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (FDUtil.isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Events other than a touch down go straight to the window, falling back to the activity's
        // onTouchEvent when no view consumed them.
        return onTouchEvent(ev);
    }

    /*
    打开选择界面
     */
    private void openPhoto() {
        // With both storage permissions already granted the picker opens directly; otherwise
        // applyPermission asks first through the aspect.
        if (FDUtil.checkPermissionGranted(this, needPermission)) {
            openChoose();
        } else {
            applyPermission();
        }
    }

    private void openChoose() {
        // Frees the previous preview player so it does not keep playing or hold resources while a
        // new video is picked.
        releasePlayer();
        Intent choose = new Intent(Intent.ACTION_PICK);
        choose.setType("video/*");
        startActivityForResult(choose, REQUEST_VIDEO);
    }

    /**
     * 申请权限，经权限切面处理后再打开选择界面
     */
    @NeedPermission(requestCode = 101, value = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE})
    private void applyPermission() {
        try {
            // Builds the runtime join point, with this activity as both this and target, that the
            // closure carries to the aspect.
            JoinPoint joinPoint = Factory.makeJP(applyPermissionStaticPart, this, this);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            // ApplyPermissionClosure.run reads the activity and join point back from this array in
            // this same order to call applyPermissionBody.
            Object[] state = {this, joinPoint};
            // Links the closure to the join point, so that calling proceed on it runs the closure
            // and thus openChoose.
            ProceedingJoinPoint proceedingJoinPoint = new ApplyPermissionClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = needPermissionAnnotation;
            if (annotation == null) {
                annotation = UploadVideoActivity.class.getDeclaredMethod("applyPermission")
                        .getAnnotation(NeedPermission.class);
                needPermissionAnnotation = annotation;
            }
            // The aspect decides whether to proceed; only when it does does the closure run
            // applyPermissionBody and open the picker.
            aspect.AroundJoinPoint(proceedingJoinPoint, (NeedPermission) annotation);
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, is thrown on unchanged through rethrow, so the
            // method needs no throws clause.
            throw rethrow(throwable);
        }
    }

    /**
     * Real body of applyPermission, reached only through ApplyPermissionClosure once the aspect
     * proceeds.
     */
    static final void applyPermissionBody(UploadVideoActivity activity, JoinPoint joinPoint) {
        activity.openChoose();
    }

    /**
     * 初始化视频播放
     *
     * @param uri 选中视频的地址
     */
    private void initVideo(Uri uri) {
        // A null Uri leaves the screen unchanged, with no player created.
        if (uri == null) {
            return;
        }
        mPlayer = ExoPlayerFactory.newSimpleInstance(getContext());
        DataSource.Factory dataSourceFactory =
                new DefaultDataSourceFactory(
                        this, Util.getUserAgent(this, "com.brilafen.student"));
        // This is the MediaSource representing the media to be played.
        MediaSource videoSource =
                new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        // Prepare the player with the source.
        mPlayer.prepare(videoSource);
        uvExoPlay.setPlayer(mPlayer);
        mPlayer.setPlayWhenReady(true);
        duration = mPresenter.getDuration(this, uri);
        locVideoPath = mPresenter.getLocVideoPath();
        // Below 60000 the upload button looks active and the length notice is hidden; e.g. 45000
        // passes, while 60000 or more greys the button and shows the notice. The button stays
        // clickable either way, and commitVideo repeats the check.
        if (duration < 60000L) {//上传
            uvTvUpload.setTextColor(getResources().getColor(R.color.color_ffffff));
            uvTvUpload.setBackgroundResource(R.drawable.shape_ff2c6d_radius2);
            uvTvRemember.setVisibility(View.GONE);
        } else {
            uvTvUpload.setTextColor(getResources().getColor(R.color.color_757575));
            uvTvUpload.setBackgroundResource(R.drawable.shape_bdbdbd_radius2);
            uvTvRemember.setVisibility(View.VISIBLE);
        }

    }

    //视频开始播放
    private void resumePlay() {
        // Shows the controller even with no player attached, then restarts playback only if the
        // view has a player.
        uvExoPlay.showController();
        Player mPlayer = uvExoPlay.getPlayer();
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(true);
            uvExoPlay.showController();
        }
    }

    //视频暂停播放
    private void pausePlay() {
        // Pauses without releasing, so onResume continues from the same position.
        Player mPlayer = uvExoPlay.getPlayer();
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(false);
            uvExoPlay.hideController();
        }
    }

    //释放视频资源
    private void releasePlayer() {
        // The null check lets openChoose and onDestroy call this whether or not a video was
        // loaded.
        if (null != mPlayer) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * 提交视频信息
     * 1>视频时长<60s，才可以上传
     * 2>七牛云上传视频
     * 3>上传视频信息到服务器
     */
    private void commitVideo() {
        // Checks run in this order and stop at the first failure, each with its own toast; a
        // duration of 0 is rejected as well as 60000 and above.
        if (TextUtils.isEmpty(locVideoPath)) {
            rpFailure("视频路径有误");
            return;
        }
        if (TextUtils.isEmpty(qnToken)) {
            rpFailure("服务器在忙");
            return;
        }
        if (duration == 0 || duration >= 60000L) {
            rpFailure("视频长度不符");
            return;
        }
        String strTitle = uvEtTitle.getText().toString().trim();
        if (TextUtils.isEmpty(strTitle)) {
            rpFailure("请填写视频标题信息");
            return;
        }
        // The loading dialog is created on the first upload and reused for later ones.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        uploadVideo(strTitle);//  上传视频
    }

    /*
      上传视频
     */
    private void uploadVideo(final String strTitle) {
        // The dialog stays up through both the file upload and the presenter's addVideo call;
        // rpAddVideoSuccess or the failure branch below dismisses it.
        mLoadingDialog.show();//开启加载
        UploadManager uploadManager = new UploadManager();
        // Uploads the local file with the stored token and no key, so the key comes back in the
        // response JSON.
        uploadManager.put(locVideoPath, null, qnToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // Success needs both an OK response and a non-empty key; the key becomes the
                // online path and is sent with the title to the presenter.
                if (info.isOK() && !TextUtils.isEmpty(response.optString("key"))) {//上传成功
                    onlineVideoPath = response.optString("key");
                    mPresenter.addVideo(strTitle, onlineVideoPath);
                } else {
                    if (mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                    rpFailure("上传失败，请稍后再试");
                }
            }
        }, null);
    }

    @Override
    public void rpFailure(String error) {
        ToastUtil.showToast(error);
    }

    @Override
    public void rpUploadTokenSuccess(QNTokenEntity entity) {
        qnToken = entity.getToken();
    }

    @Override
    public void rpAddVideoSuccess() {
        // Dismisses the dialog left open by uploadVideo, shows the success message through the
        // same toast helper, and closes the screen.
        if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        rpFailure("上传成功");
        finish();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
