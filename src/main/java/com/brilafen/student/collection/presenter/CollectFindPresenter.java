/*
 * Loads one page of the signed-in user's collected UGC videos and reports it to the view.
 * queryCollectUgcList reads the user id and token from GlobalSetting and passes them with the page
 * arguments to the model. Success goes to rpUgcCollectList, and both error paths go to rpFailure.
 * The returned Disposable is handed to the inherited subscribe.
 */
package com.brilafen.student.collection.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.collection.model.CollectFindModel;
import com.brilafen.student.collection.presenter.contact.CollectFindContract;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.ugc.entity.UgcVideoEntity;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class CollectFindPresenter extends RxPresenter<CollectFindContract.IView,
        CollectFindModel> implements CollectFindContract.IPresenter {
    public CollectFindPresenter(){
        mModel = new CollectFindModel();
    }

    @Override
    public void queryCollectUgcList(final int page, int pageSize) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        // With no stored user the id becomes an empty string rather than null, so the request is
        // still sent.
        String userId = userEntity == null ? "" : userEntity.getUid();
        String token = GlobalSetting.getFdUserToken();
        Disposable add_sub = mModel.selectCollectUgcList(userId, token, page, pageSize, new ModelCallBack<List<UgcVideoEntity>>() {
            @Override
            public void onSuccess(List<UgcVideoEntity> o) {
                mView.rpUgcCollectList(o);
            }

            @Override
            public void onError(String msg) {
                mView.rpFailure(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.rpFailure(e.getMessage());
            }
        });
        subscribe(add_sub);
    }
}
