/*
 * Loads one page of the current user's favourites and reports the list or an error to the view.
 * getFavorates takes the user id and token from GlobalSetting, using an empty id when no user is
 * stored. It starts the model request and passes the returned Disposable to the inherited
 * subscribe.
 */
package com.brilafen.student.collection.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.collection.entity.CollectionEntity;
import com.brilafen.student.collection.model.CollectionModel;
import com.brilafen.student.collection.presenter.contact.CollectionContact;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.util.eventbus.FDEventBus;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class CollectionPresenter extends RxPresenter<CollectionContact.IView, CollectionModel>
        implements CollectionContact.IPresenter {
    /**
     * mModel is set here because getFavorates calls through it.
     */
    public CollectionPresenter(){
        mModel = new CollectionModel();
    }


    @Override
    public void getFavorates(int page, int pageSize) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        Disposable collection = mModel.getFavorates(userEntity != null ? userEntity.getUid() : "",
                token, page, pageSize, new ModelCallBack<List<CollectionEntity>>() {
                    @Override
                    public void onSuccess(List<CollectionEntity> o) {
                        mView.showFavorates(o);
                    }

                    @Override
                    public void onError(String msg) {
                        // onError carries only a message and no API code, so this path never
                        // triggers the logout event.
                        mView.showError(msg);
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        // 605: the login is no longer valid, so log the user out
                        if(e.getCode() == 605){
                            FDEventBus.postEvent("fd_logout_success");
                        }
                        // The error message is shown after the logout event is posted, code 605
                        // included, so the view still reports the failure.
                        mView.showError(e.getMessage());
                    }
                });
        subscribe(collection);
    }
}
