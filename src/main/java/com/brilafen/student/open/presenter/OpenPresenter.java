/*
 * Presenter for the open-course list screen. It fetches pages of courses, loads share information
 * for one course, and reports a completed share. Each request hands a ModelCallBack to subscribe;
 * the callback sends success data to a view method specific to the request, and sends both plain
 * errors and ApiExceptions to showError. The list request uses the presenter's OpenModel, while
 * both sharing calls create a new CollectionDetailModel each time.
 */
package com.brilafen.student.open.presenter;

import android.content.Context;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.collection.entity.ShareEntity;
import com.brilafen.student.collection.model.CollectionDetailModel;
import com.brilafen.student.open.contract.OpenContract;
import com.brilafen.student.open.entity.OpenListEntity;
import com.brilafen.student.open.model.OpenModel;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.util.AnalyticsUtils;

import java.util.List;

public class OpenPresenter extends RxPresenter<OpenContract.View, OpenModel> implements OpenContract.Presenter {

    public OpenPresenter() {
        super();
        // mModel is assigned here so getCourseList can use it immediately.
        mModel = new OpenModel();
    }

    @Override
    public void getCourseList(int page, int pageSize) {
        // page and pageSize are passed through unchanged, and the returned list goes to
        // showCourseList as it is.
        subscribe(mModel.getCourseList(page, pageSize, new ModelCallBack<List<OpenListEntity>>() {
            @Override
            public void onSuccess(List<OpenListEntity> data) {
                mView.showCourseList(data);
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
    public void getWxShareInfo(OpenListEntity openListEntity, int type, Context mContext) {
        CollectionDetailModel model = new CollectionDetailModel();
        UserEntity userEntity = GlobalSetting.getUserInfo();
        // openListEntity must be non-null: its course id feeds the list-screen analytics event,
        // which is logged before the request starts, and the request itself.
        AnalyticsUtils.onOpenCInviteList(mContext, userEntity, openListEntity.getCourse_id());
        subscribe(model.getShareInfo(openListEntity.getCourse_id(), 1, userEntity == null ? "" : userEntity.getUid(), 4, new ModelCallBack<ShareEntity>() {
            @Override
            public void onSuccess(ShareEntity data) {
                // The original entity and type are passed back with the share data, so the dialog
                // is tied to the course the user picked.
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
        // A signed-out user is sent as an empty uid together with whatever token is stored.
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
}
