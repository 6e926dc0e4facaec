/*
 * Backs a single-video screen: it loads one video and its comments, adds and deletes comments, and
 * handles favourites and share data. Unlike UgcDetailPresenter it reports no feed positions, since
 * only one video is involved. It also creates a new UgcDetailModel in each call for comments and
 * favourites, while mModel, a UgcInfoModel, serves only queryUgcInfo. Each request registers its
 * Disposable with subscribe. Every failure, whether a message or an ApiException, reaches the view
 * as rpFailure with text.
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
import com.brilafen.student.ugc.contract.UgcInfoContract;
import com.brilafen.student.ugc.entity.UgcVideoEntity;
import com.brilafen.student.ugc.model.UgcDetailModel;
import com.brilafen.student.ugc.model.UgcInfoModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class UgcInfoPresenter extends RxPresenter<UgcInfoContract.IView, UgcInfoModel>
        implements UgcInfoContract.IPresenter
{

    public UgcInfoPresenter(){
        mModel = new UgcInfoModel();
    }

    @Override
    public void queryUgcInfo(int productId) {
        // The user id stays empty when nobody is logged in, and the request is still sent with it
        // and the token.
        String userId = "";
        UserEntity userEntity = GlobalSetting.getUserInfo();
        if(userEntity != null){
            userId = userEntity.getUid();
        }
        String token = GlobalSetting.getFdUserToken();
        Disposable disposable = mModel.selectUgcInfo(userId, token, productId, new ModelCallBack<UgcVideoEntity>() {
            @Override
            public void onSuccess(UgcVideoEntity ugcVideoEntity) {
                mView.rpUgcInfoSuccess(ugcVideoEntity);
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
    public void queryCommentList(final int videoId, int page, int pageSize) {
        // Comments come from a new UgcDetailModel made for this call, not from mModel; the list
        // query takes no user id or token.
        UgcDetailModel ugcDetailModel = new UgcDetailModel();
        Disposable disposable = ugcDetailModel.selectCommentList(videoId, page, pageSize,
                new ModelCallBack<List<TalkListBean>>() {
            @Override
            public void onSuccess(List<TalkListBean> talkListBeans) {
                // videoId is echoed so the view can tell which video the returned comments belong
                // to.
                mView.rpCommentsSuccess(talkListBeans, videoId);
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
    public void addComment(final int videoId, String comment) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String userId = "";
        if(userEntity != null){
            userId = userEntity.getUid();
        }
        String token = GlobalSetting.getFdUserToken();
        UgcDetailModel ugcDetailModel = new UgcDetailModel();
        // A separate UgcDetailModel instance again carries the write, with the user id, token,
        // video id and comment text passed as given.
        Disposable disposable = ugcDetailModel.insertComment(userId, token, videoId, comment, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity respMsgEntity) {
                // Only videoId is passed back; the posted comment text is not returned to the
                // view.
                mView.rpCommentAddSuccess(videoId);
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
    public void removeComment(int commentId, final int talkListPostion) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String userId = "";
        if(userEntity != null){
            userId = userEntity.getUid();
        }
        String token = GlobalSetting.getFdUserToken();
        UgcDetailModel ugcDetailModel = new UgcDetailModel();
        Disposable disposable = ugcDetailModel.deleteComment(userId, token, commentId, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity respMsgEntity) {
                // talkListPostion comes back unchanged so the view can find the removed comment
                // row.
                mView.rpCommentRemoveSuccess(talkListPostion);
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
    public void collect(int videoId, int ifCollect) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String userId = "";
        if(userEntity != null){
            userId = userEntity.getUid();
        }
        String token = GlobalSetting.getFdUserToken();
        UgcDetailModel ugcDetailModel = new UgcDetailModel();
        // ifCollect 0 calls insertCollect and, on success, rpAddCollectSuccess with no arguments;
        // any other value calls deleteCollect and then rpRemoveCollectSuccess.
        if(ifCollect == 0) {
            Disposable disposable = ugcDetailModel.insertCollect(userId, token, videoId, new ModelCallBack<RespMsgEntity>() {
                @Override
                public void onSuccess(RespMsgEntity respMsgEntity) {
                    mView.rpAddCollectSuccess();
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
            Disposable disposable = ugcDetailModel.deleteCollect(userId, token, videoId, new ModelCallBack<RespMsgEntity>() {
                @Override
                public void onSuccess(RespMsgEntity respMsgEntity) {
                    mView.rpRemoveCollectSuccess();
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
    public void getShareInfo(int productId, int productType, final int entry) {
        String userId = "";
        UserEntity userEntity = GlobalSetting.getUserInfo();
        if(userEntity != null){
            userId = userEntity.getUid();
        }
        // No token is read for sharing; entry is sent with the request and also echoed to
        // showShareDialog.
        CollectionDetailModel collectionDetailModel = new CollectionDetailModel();
        Disposable disposable = collectionDetailModel.getShareInfo(productId, productType, userId, entry, new ModelCallBack<ShareEntity>() {
            @Override
            public void onSuccess(ShareEntity shareEntity) {
                mView.showShareDialog(shareEntity, entry);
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
