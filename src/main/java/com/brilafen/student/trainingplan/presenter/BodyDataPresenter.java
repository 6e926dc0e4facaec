/*
 * Sends body-data requests through BodyDataModel and passes each result to the view. Each of the
 * three requests first reads the current user's uid and token from GlobalSetting, using an empty
 * uid when no user is stored. It then hands the model call, with its ModelCallBack, to the
 * inherited subscribe. Plain error messages and ApiException messages both end in showError, so
 * the view gets only a message string and cannot tell the two apart.
 */
package com.brilafen.student.trainingplan.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.trainingplan.contract.BodyDataContract;
import com.brilafen.student.trainingplan.entity.BodyDataEntity;
import com.brilafen.student.trainingplan.model.BodyDataModel;

public class BodyDataPresenter extends RxPresenter<BodyDataContract.IView,BodyDataModel>
        implements BodyDataContract.IPresenter {

    /**
     * mModel is set here so that it exists before any request method reads it.
     */
    public BodyDataPresenter() {
        mModel = new BodyDataModel();
    }

    @Override
    public void getBodyData() {
        UserEntity user = GlobalSetting.getUserInfo();
        String fdUserToken = GlobalSetting.getFdUserToken();
        String uid = "";
        if(user!=null) {
            uid = user.getUid();
        }
        subscribe(mModel.getBodyData(uid,fdUserToken, new ModelCallBack<BodyDataEntity>() {
            @Override
            public void onSuccess(BodyDataEntity data) {
                // The BodyDataEntity is passed to the view as received, with no checks or changes.
                mView.showBodyData(data);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }

    @Override
    public void putHeightData(final int height) {
        UserEntity user = GlobalSetting.getUserInfo();
        String fdUserToken = GlobalSetting.getFdUserToken();
        String uid = "";
        if(user!=null) {
            uid = user.getUid();
        }
        subscribe(mModel.putHeightData(uid,fdUserToken,height, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity data) {
                // The view is told the height that was sent, not a value from the response; the
                // returned RespMsgEntity is ignored.
                mView.putHeightSuccess(height);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }


    @Override
    public void putBodyForm(String type,int giveLike, double Like) {
        UserEntity user = GlobalSetting.getUserInfo();
        String fdUserToken = GlobalSetting.getFdUserToken();
        String uid = "";
        if(user!=null) {
            uid = user.getUid();
        }
        subscribe(mModel.putBodyForm(uid,fdUserToken,type,giveLike,Like, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity data) {
                // On success the view gets only the putBodyFormSuccess signal, with no data from
                // the RespMsgEntity.
                mView.putBodyFormSuccess();
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }
}
