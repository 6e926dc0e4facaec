/*
 * Runs keyword searches, loads the wait entries matching a keyword, and toggles the heart on a
 * wait entry, passing each outcome to the result view. Every method reads the current user from
 * GlobalSetting for the uid, starts a model request with a callback, and hands the returned
 * Disposable to the inherited subscribe. Searches and wait queries go through SearchResultModel.
 * Heart changes use a fresh WaitModel together with the stored user token.
 */
package com.brilafen.student.search.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.main.entity.VideoEntity;
import com.brilafen.student.main.model.WaitModel;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.search.bean.SearchWaitBean;
import com.brilafen.student.search.model.SearchResultModel;
import com.brilafen.student.search.presenter.contact.SearchResultContact;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SearchResultPresenter extends RxPresenter<SearchResultContact.IView, SearchResultModel> implements SearchResultContact.IPresenter {

    public SearchResultPresenter() {
        mModel = new SearchResultModel();
    }

    @Override
    public void search(String keyword, int start, int pageSize) {
        // With no stored user the uid stays null and the request is still sent.
        UserEntity mUserInfo = GlobalSetting.getUserInfo();
        String uid = null;
        if (mUserInfo != null) {
            uid = mUserInfo.getUid();
        }
        subscribe(mModel.search(uid, keyword, start, pageSize, new ModelCallBack<List<VideoEntity>>() {
            @Override
            public void onSuccess(List<VideoEntity> data) {
                // The videos go to the view as received; start and pageSize are only forwarded to
                // the model.
                mView.searchResult(data);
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
    public void querySearchWait(int type, int requestNum, String keyword) {
        UserEntity mUserInfo = GlobalSetting.getUserInfo();
        String uid = null;
        if (mUserInfo != null) {
            uid = mUserInfo.getUid();
        }
        // The keyword is passed as the model's name argument; type and requestNum are forwarded
        // unchanged.
        subscribe(mModel.selectSearchWait(uid, type, requestNum, keyword, new ModelCallBack<SearchWaitBean>() {
            @Override
            public void onSuccess(SearchWaitBean data) {
                mView.rpQuerySearchSuccess(data);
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
    public void changeWaitHeart(int waitId,int type,int position) {
        UserEntity mUserInfo = GlobalSetting.getUserInfo();
        // Unlike search and querySearchWait, the uid here falls back to an empty string when no
        // user is stored.
        String uid = "";
        if(mUserInfo!=null){
            uid = mUserInfo.getUid();
        }
        String fdUserToken = GlobalSetting.getFdUserToken();
        // Heart changes use a new WaitModel because the SearchResultContact model interface has no
        // heart methods.
        WaitModel model = new WaitModel();
        Disposable subscribe=null;
        // Type 0 adds the heart through updateWaitHeartFull; any other value removes it through
        // updateWaitHeartNull, so type 1, for example, takes the second branch.
        if(type == 0){
            //点赞
            subscribe = model.updateWaitHeartFull(uid,fdUserToken,waitId, new ModelCallBack<RespMsgEntity>() {
                @Override
                public void onSuccess(RespMsgEntity data) {
                    // The list position is echoed back unchanged so the view can update that one
                    // row.
                    mView.rpChangeHeartFullSuccess(position);
                }

                @Override
                public void onError(String msg) {
                    mView.showError(msg);
                }

                @Override
                public void onApiException(ApiException e) {
                    mView.showError(e.getMessage());
                }
            });
        } else {
            //取消点赞
            subscribe = model.updateWaitHeartNull(uid, fdUserToken, waitId, new ModelCallBack<RespMsgEntity>() {
                @Override
                public void onSuccess(RespMsgEntity data) {
                    mView.rpChangeHeartNullSuccess(position);
                }

                @Override
                public void onError(String msg) {
                    mView.showError(msg);
                }

                @Override
                public void onApiException(ApiException e) {
                    mView.showError(e.getMessage());
                }
            });
        }
        // Exactly one branch has assigned the Disposable, so this single call covers whichever
        // request was started.
        subscribe(subscribe);
    }
}
