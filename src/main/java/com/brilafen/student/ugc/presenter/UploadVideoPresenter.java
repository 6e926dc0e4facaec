/*
 * Presenter for the video upload screen: it fetches an upload token and registers an uploaded
 * video with the server through the model, passing each result or error on to the view. It also
 * reads a picked video's duration and file path from the content resolver. Both network calls take
 * the user uid and token from GlobalSetting, and every failure path ends in rpFailure. getDuration
 * must run before getLocVideoPath, since it is the only method that sets the stored path.
 */
package com.brilafen.student.ugc.presenter;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.profile.entity.QNTokenEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.ugc.contract.UploadVideoContract;
import com.brilafen.student.ugc.model.UploadVideoModel;

public class UploadVideoPresenter extends RxPresenter<UploadVideoContract.IView, UploadVideoModel> implements UploadVideoContract.IPresenter {


    /**
     * Both are set only by getDuration, so locVideoPath stays null until that has run.
     */
    private long duration;
    private String locVideoPath;

    public UploadVideoPresenter() {

        mModel = new UploadVideoModel();
    }


    @Override
    public void queryUploadToken() {
        UserEntity mInfo = GlobalSetting.getUserInfo();
        // Falls back to an empty uid when no user info is stored, and the request is still sent.
        String userUid = "";
        if (null != mInfo) {
            userUid = mInfo.getUid();
        }
        String userToken = GlobalSetting.getFdUserToken();

        subscribe(mModel.selectUploadToken(userUid, userToken, new ModelCallBack<QNTokenEntity>() {
            @Override
            public void onSuccess(QNTokenEntity rp) {
                mView.rpUploadTokenSuccess(rp);
            }

            @Override
            public void onError(String msg) {
                mView.rpFailure(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                // API errors and plain errors both end in rpFailure, so the view handles either
                // through one callback.
                mView.rpFailure(e.getMessage());
            }
        }));
    }

    @Override
    public void addVideo(String title, String url) {
        UserEntity mInfo = GlobalSetting.getUserInfo();
        String userUid = "";
        if (null != mInfo) {
            userUid = mInfo.getUid();
        }
        String userToken = GlobalSetting.getFdUserToken();

        // On success the view gets only a signal; the returned message entity is not passed on.
        subscribe(mModel.insertVideo(userUid, userToken, title, url, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity rp) {
                mView.rpAddVideoSuccess();
            }

            @Override
            public void onError(String msg) {
                mView.rpFailure(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.rpFailure(e.getMessage());
            }
        }));
    }

    /**
     * 获得视频时长
     *
     * @param uri Uri uri
     * @return long
     */
    public long getDuration(Context context, Uri uri) {
        ContentResolver c = context.getContentResolver();
        // Reads the first row of the given uri; getColumnIndexOrThrow throws if that row lacks the
        // duration or data column, and the int duration is widened to long.
        Cursor cursor = c.query(uri, null, null, null, null);
        cursor.moveToFirst();
        duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
        locVideoPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
        cursor.close();
        return duration;
    }


    public String getLocVideoPath() {
        return locVideoPath;
    }
}
