/*
 * Loads pages of the video feed through UgcModel and hands them to the view. queryVideoList sends
 * only the token from GlobalSetting, registers the Disposable with subscribe, and maps both error
 * paths to rpFailure with a message.
 */
package com.brilafen.student.ugc.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.ugc.contract.UgcContract;
import com.brilafen.student.ugc.entity.UgcVideoEntity;
import com.brilafen.student.ugc.model.UgcModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class UgcPresenter extends RxPresenter<UgcContract.IView, UgcModel>
        implements UgcContract.IPresenter
{

    public UgcPresenter(){
        mModel = new UgcModel();
    }

    @Override
    public void queryVideoList(int page, int pageStatus, int pageSize) {
        // Unlike the other presenters' calls, no user id is read here; only the token goes with
        // page, pageStatus and pageSize.
        String token = GlobalSetting.getFdUserToken();
        Disposable disposable = mModel.selectVideoList(page, pageStatus, pageSize, token, new ModelCallBack<List<UgcVideoEntity>>() {
            @Override
            public void onSuccess(List<UgcVideoEntity> ugcVideoEntities) {
                mView.rpVideoListSuccess(ugcVideoEntities);
            }

            @Override
            public void onError(String msg) {
                mView.rpFailure(msg);
            }

            // An ApiException is reduced to its message, so the view gets the same rpFailure call
            // as for any other error.
            @Override
            public void onApiException(ApiException exception) {
                mView.rpFailure(exception.getMessage());
            }
        });
        subscribe(disposable);
    }

}
