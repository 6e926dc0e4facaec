/*
 * Presenter for an open-course detail screen that turns view requests into model calls and sends
 * the results back to the view. Every request method except getHistoryVideo reads the stored user,
 * falling back to an empty uid when none is stored; sign-up, live entry and sharing also read the
 * stored token. On success, each callback calls a view method specific to that request. Both a
 * plain error and an ApiException end in showError. The two sharing calls build a fresh
 * CollectionDetailModel each time instead of using mModel. moveData and getSelectPosotion make no
 * requests; they work only on the list they are given.
 */
package com.brilafen.student.open.presenter;

import android.content.Context;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.collection.entity.ShareEntity;
import com.brilafen.student.collection.model.CollectionDetailModel;
import com.brilafen.student.open.contract.OpenDetailContract;
import com.brilafen.student.open.entity.HistoryVideoUrlEntity;
import com.brilafen.student.open.entity.OpenDetailEntity;
import com.brilafen.student.open.entity.OpenDetailTimeEntity;
import com.brilafen.student.open.entity.OpenLiveEntity;
import com.brilafen.student.open.model.OpenDetailModel;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.util.AnalyticsUtils;

import java.util.List;

public class OpenDetailPresenter extends RxPresenter<OpenDetailContract.View, OpenDetailModel> implements OpenDetailContract.Presenter {


    public OpenDetailPresenter() {
        super();
        // mModel is set here, before any request method runs, because every request except the
        // sharing ones goes through it.
        mModel = new OpenDetailModel();
    }

    @Override
    public void getCourseDetail(int id) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        // The ternary sends an empty uid when no user is stored, instead of calling getUid on
        // null.
        subscribe(mModel.getCourseDetail(id, (userEntity != null ? userEntity.getUid() : ""), new ModelCallBack<OpenDetailEntity>() {
            @Override
            public void onSuccess(OpenDetailEntity data) {
                mView.showDetail(data);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException exception) {
                mView.showError(exception.getMessage());
            }
        }));
    }

    @Override
    public void signOpenCourse(int id, Context mContext, int signType) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        // The analytics event is recorded before the request starts, so it is logged even when the
        // sign-up then fails.
        AnalyticsUtils.onOpenCourseAppoint(mContext, userEntity);
        subscribe(mModel.signOpenCourse((userEntity != null ? userEntity.getUid() : ""), token, id, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity data) {
                // signType is captured from the call and handed back unchanged, so the view can
                // tell which sign-up action the reply belongs to.
                mView.signSuccess(data, signType);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException exception) {
                mView.showError(exception.getMessage());
            }
        }));
    }

    @Override
    public void getOpenLiveParams(int id, Context mContext) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        // As with sign-up, the entry event is logged before the request, whatever its outcome.
        AnalyticsUtils.onOpenCourseEnter(mContext, userEntity);
        subscribe(mModel.getOpenLiveParams((userEntity != null ? userEntity.getUid() : ""), token, id, new ModelCallBack<OpenLiveEntity>() {
            @Override
            public void onSuccess(OpenLiveEntity data) {
                mView.getOpenLiveParams(data);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException exception) {
                mView.showError(exception.getMessage());
            }
        }));
    }

    @Override
    public void getWxShareInfo(OpenDetailEntity openListEntity, int type, Context mContext) {
        CollectionDetailModel model = new CollectionDetailModel();
        UserEntity userEntity = GlobalSetting.getUserInfo();
        // openListEntity must be non-null, because its course id is read for analytics and for the
        // request before anything is sent.
        AnalyticsUtils.onOpenCInviteDetail(mContext, userEntity, openListEntity.getCourse_id());
        subscribe(model.getShareInfo(openListEntity.getCourse_id(), 1, userEntity == null ? "" : userEntity.getUid(), 4, new ModelCallBack<ShareEntity>() {
            @Override
            public void onSuccess(ShareEntity data) {
                // The entity and type the caller passed are returned with the share data, so the
                // dialog is built for the same course.
                mView.showShareDialog(data, openListEntity, type);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException exception) {
                mView.showError(exception.getMessage());
            }
        }));
    }

    @Override
    public void shareToWx(int shareId, String title, int type) {
        CollectionDetailModel model = new CollectionDetailModel();
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        // shareId, title and type are forwarded as given, together with the uid (empty when signed
        // out) and the token.
        subscribe(model.shareToWx((userEntity != null ? userEntity.getUid() : ""), token, shareId, title, 1, type, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity data) {
                mView.onShareSuccess(data);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException exception) {
                mView.showError(exception.getMessage());
            }
        }));
    }

    @Override
    public void getHistoryVideo(int courseId) {
        subscribe(mModel.getHistoryVideo(courseId, new ModelCallBack<HistoryVideoUrlEntity>() {
            @Override
            public void onSuccess(HistoryVideoUrlEntity data) {
                // Unlike the other requests, this one sends only the course id, with no user or
                // token.
                mView.showHistoryVideo(data);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException exception) {
                mView.showError(exception.getMessage());
            }
        }));
    }

    /**
     * Edits the list in place. With exactly six entries, it drops the first entry and the
     * second-to-last, then appends thumbUrl twice, so the size stays six; e.g. [a,b,c,d,e,f]
     * becomes [b,c,d,f,t,t]. Any other size just gets thumbUrl appended once.
     */
    public void moveData(List<String> mPathData, String thumbUrl) {
        // A null list is left alone and nothing is added.
        if (mPathData == null)
            return;
        if (mPathData.size() == 6) {
            mPathData.remove(0);
            // After remove(0) the list holds five entries, so size()-2 is index 3, which was index
            // 4 before the first removal.
            mPathData.remove(mPathData.size() - 2);
            mPathData.add(thumbUrl);
            mPathData.add(thumbUrl);
        } else {
            mPathData.add(thumbUrl);
        }
    }

    /**
     * Returns the index of the first entry whose status is 1 or 2, or -1 for a null list, an empty
     * list or no match; e.g. statuses [0,2,1] give 1.
     */
    public int getSelectPosotion(List<OpenDetailTimeEntity> list) {
        if (list == null) {
            return -1;
        }
        int res = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getStatus() == 1 || list.get(i).getStatus() == 2) {
                res = i;
                // The loop stops at the first match, so later entries with status 1 or 2 are never
                // considered.
                break;
            }
        }
        return res;
    }
}
