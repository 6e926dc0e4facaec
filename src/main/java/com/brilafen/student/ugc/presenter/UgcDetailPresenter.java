/*
 * Backs a feed of UGC videos in which each item has its own comments, favourite state and share
 * action, so most results go back to the view together with the item position they belong to.
 * Video lists come from a fresh UgcModel and share data from a fresh CollectionDetailModel.
 * Comments, view counts and favourites go through the UgcDetailModel held in mModel. Each request
 * reads the user id and token from GlobalSetting where it needs them and registers its Disposable
 * with subscribe. Failures are reported through rpFailure, except for the view count, which
 * ignores every outcome.
 */
package com.brilafen.student.ugc.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.collection.entity.ShareEntity;
import com.brilafen.student.collection.model.CollectionDetailModel;
import com.brilafen.student.main.entity.TalkListBean;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.ugc.contract.UgcDetailContract;
import com.brilafen.student.ugc.entity.UgcVideoEntity;
import com.brilafen.student.ugc.model.UgcDetailModel;
import com.brilafen.student.ugc.model.UgcModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class UgcDetailPresenter extends RxPresenter<UgcDetailContract.IView, UgcDetailModel>
        implements UgcDetailContract.IPresenter
{

    public UgcDetailPresenter(){
        mModel = new UgcDetailModel();
    }

    @Override
    public void queryVideoList(int page, int pageStatus, int pageSize) {
        // A new UgcModel is made for each call instead of using mModel, because the list query
        // lives on UgcModel; only the token is sent, with no user id.
        UgcModel ugcModel = new UgcModel();
        String fduserToken = GlobalSetting.getFdUserToken();
        Disposable disposable = ugcModel.selectVideoList(page, pageStatus, pageSize, fduserToken, new ModelCallBack<List<UgcVideoEntity>>() {
            @Override
            public void onSuccess(List<UgcVideoEntity> ugcVideoEntities) {
                mView.rpVideoListSuccess(ugcVideoEntities);
            }

            @Override
            public void onError(String msg) {
                mView.rpFailure(msg);
            }

            @Override
            public void onApiException(ApiException exception) {
                mView.rpFailure(exception.getMessage());
            }
        });
        subscribe(disposable);
    }

    @Override
    public void queryCommentList(final int videoId, int page, int pageSize, final int postion) {
        Disposable disposable = mModel.selectCommentList(videoId, page, pageSize,
                new ModelCallBack<List<TalkListBean>>() {
            @Override
            public void onSuccess(List<TalkListBean> talkListBeans) {
                mView.rpCommentsSuccess(talkListBeans, videoId, postion);
            }
            @Override
            public void onError(String msg) {
                mView.rpFailure(msg);
            }

            @Override
            public void onApiException(ApiException exception) {
                mView.rpFailure(exception.getMessage());
            }
        });
        subscribe(disposable);
    }

    @Override
    public void addComment(final int videoId, String comment, final int postion) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String userId = "";
        if(userEntity != null){
            userId = userEntity.getUid();
        }
        String token = GlobalSetting.getFdUserToken();
        // On success only videoId and postion are passed on, not the new comment itself.
        Disposable disposable = mModel.insertComment(userId, token, videoId, comment, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity respMsgEntity) {
                mView.rpCommentAddSuccess(videoId, postion);
            }

            @Override
            public void onError(String msg) {
                mView.rpFailure(msg);
            }

            @Override
            public void onApiException(ApiException exception) {
                mView.rpFailure(exception.getMessage());
            }
        });
        subscribe(disposable);
    }

    @Override
    public void removeComment(int commentId, final int talkListPostion, final int postion) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String userId = "";
        if(userEntity != null){
            userId = userEntity.getUid();
        }
        String token = GlobalSetting.getFdUserToken();
        Disposable disposable = mModel.deleteComment(userId, token, commentId, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity respMsgEntity) {
                mView.rpCommentRemoveSuccess(talkListPostion, postion);
            }

            @Override
            public void onError(String msg) {
                mView.rpFailure(msg);
            }

            @Override
            public void onApiException(ApiException exception) {
                mView.rpFailure(exception.getMessage());
            }
        });
        subscribe(disposable);
    }

    @Override
    public void addBrowse(int videoId) {
        // All three callbacks are empty, so a failed view count never reaches the user and a
        // successful one changes nothing on screen.
        Disposable disposable = mModel.insertBrowse(videoId, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity respMsgEntity) {

            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onApiException(ApiException exception) {

            }
        });
        subscribe(disposable);
    }

    @Override
    public void collect(final int videoId, int ifCollect, final int postion) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String userId = "";
        if(userEntity != null){
            userId = userEntity.getUid();
        }
        String token = GlobalSetting.getFdUserToken();
        // ifCollect chooses the call: 0 adds a favourite and any other value removes it. For
        // example, ifCollect 1 for the item at postion 4 calls deleteCollect, then
        // rpRemoveCollectSuccess(4) on success.
        if(ifCollect == 0) {
            Disposable disposable = mModel.insertCollect(userId, token, videoId, new ModelCallBack<RespMsgEntity>() {
                @Override
                public void onSuccess(RespMsgEntity respMsgEntity) {
                    mView.rpAddCollectSuccess(postion);
                }

                @Override
                public void onError(String msg) {
                    mView.rpFailure(msg);
                }

                @Override
                public void onApiException(ApiException exception) {
                    mView.rpFailure(exception.getMessage());
                }
            });
            subscribe(disposable);
        }else{
            Disposable disposable = mModel.deleteCollect(userId, token, videoId, new ModelCallBack<RespMsgEntity>() {
                @Override
                public void onSuccess(RespMsgEntity respMsgEntity) {
                    mView.rpRemoveCollectSuccess(postion);
                }

                @Override
                public void onError(String msg) {
                    mView.rpFailure(msg);
                }

                @Override
                public void onApiException(ApiException exception) {
                    mView.rpFailure(exception.getMessage());
                }
            });
            subscribe(disposable);
        }
    }

    @Override
    public void getShareInfo(int productId, int productType, final int entry, final int postion) {
        // Share data is requested with the user id only, and no token is read; the id stays empty
        // when nobody is logged in.
        String userId = "";
        UserEntity userEntity = GlobalSetting.getUserInfo();
        if(userEntity != null){
            userId = userEntity.getUid();
        }
        CollectionDetailModel collectionDetailModel = new CollectionDetailModel();
        // entry is sent with the request and, together with postion, echoed to showShareDialog so
        // the dialog is tied to the item that asked.
        Disposable disposable = collectionDetailModel.getShareInfo(productId, productType, userId, entry, new ModelCallBack<ShareEntity>() {
            @Override
            public void onSuccess(ShareEntity shareEntity) {
                mView.showShareDialog(shareEntity,entry,postion);
            }

            @Override
            public void onError(String msg) {
                mView.rpFailure(msg);
            }

            @Override
            public void onApiException(ApiException exception) {
                mView.rpFailure(exception.getMessage());
            }
        });
        subscribe(disposable);
    }

}
