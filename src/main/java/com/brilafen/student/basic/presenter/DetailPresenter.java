/*
 * Drives a detail screen: it loads an entry, adds or removes a favorite, fetches share info,
 * records a share, and lists, adds or deletes comments. Only the detail load goes through mModel;
 * the favorite and share calls build a fresh CollectionDetailModel, and the comment calls build a
 * fresh VideoModel for each request. The user id, and the token where a request needs it, are read
 * from GlobalSetting at call time. Each request's Disposable goes to the inherited subscribe, and
 * every failure reaches the view through showError as a string.
 */
package com.brilafen.student.basic.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.basic.entity.BasicEntity;
import com.brilafen.student.basic.model.DetailModel;
import com.brilafen.student.basic.presenter.contact.DetailContact;
import com.brilafen.student.collection.entity.ShareEntity;
import com.brilafen.student.collection.model.CollectionDetailModel;
import com.brilafen.student.main.entity.TalkListBean;
import com.brilafen.student.main.model.VideoModel;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;

import java.util.List;

public class DetailPresenter extends RxPresenter<DetailContact.IView, DetailModel> implements DetailContact.IPresenter {

    public DetailPresenter() {
        mModel = new DetailModel();
    }

    @Override
    public void getBasicDetail(int any) {
        // A missing user is allowed here: uid stays null and the detail is still requested, unlike
        // the favorite, share-record and comment calls below.
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String uid = null;
        if (userInfo != null){
            uid = userInfo.getUid();
        }
        subscribe(mModel.getBasicDetail(uid, any, new ModelCallBack<BasicEntity>() {
            @Override
            public void onSuccess(BasicEntity s) {
                mView.showDetail(s);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException ex) {
                mView.showError(ex.getMessage());
            }
        }));
    }

    @Override
    public void addFavorate(int courseId, String courseName, int courseType, int a1st, int a2nd, String description, String url) {
        // Uses a fresh CollectionDetailModel for this request rather than mModel.
        CollectionDetailModel model = new CollectionDetailModel();
        String authKey = GlobalSetting.getFdUserToken();
        // getUid is called on the stored user without a null check, so a user must be stored in
        // GlobalSetting before this runs.
        UserEntity userInfo = GlobalSetting.getUserInfo();
        // The argument order differs from this method's own: description and url are passed before
        // a1st and a2nd.
        subscribe(model.addFavorate(userInfo.getUid(), authKey, courseId, courseName, courseType, description, url, a1st, a2nd, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity s) {
                mView.addFavorateSuccess(s);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException ex) {
                mView.showError(ex.getMessage());
            }
        }));
    }

    @Override
    public void removeFavorate(int courseId, int courseType) {
        CollectionDetailModel model = new CollectionDetailModel();
        String authKey = GlobalSetting.getFdUserToken();
        UserEntity userInfo = GlobalSetting.getUserInfo();
        // Removal is keyed only by course id and type, plus the user's uid and token; the same
        // stored-user requirement as in addFavorate applies.
        subscribe(model.removeFavorate(userInfo.getUid(), authKey, courseId, courseType, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity s) {
                mView.removeFavorateSuccess(s);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException ex) {
                mView.showError(ex.getMessage());
            }
        }));
    }

    @Override
    public void getShareInfo(int courseId, int courseType, int shareType) {
        CollectionDetailModel model = new CollectionDetailModel();
        UserEntity userInfo = GlobalSetting.getUserInfo();
        // Fetching share info works without a stored user: the uid falls back to an empty string
        // here, not to null as in getBasicDetail.
        String uid = "";
        if (userInfo != null){
            uid = userInfo.getUid();
        }
        subscribe(model.getShareInfo(courseId, courseType, uid, shareType, new ModelCallBack<ShareEntity>() {
            @Override
            public void onSuccess(ShareEntity result) {
                // The callback captures shareType and passes it back with the result, so the view
                // receives the share type that the info was fetched for.
                mView.showShareDialog(result, shareType);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException ex) {
                mView.showError(ex.getMessage());
            }
        }));
    }

    @Override
    public void shareToWx(int courseId, String courseName, int courseType, int shareType) {
        CollectionDetailModel model = new CollectionDetailModel();
        String authKey = GlobalSetting.getFdUserToken();
        UserEntity userInfo = GlobalSetting.getUserInfo();
        // Records the share using the uid and the token, so a stored user is required; the result
        // goes to onShareSuccess without echoing any course fields.
        subscribe(model.shareToWx(userInfo.getUid(), authKey, courseId, courseName, courseType, shareType, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity result) {
                mView.onShareSuccess(result);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException ex) {
                mView.showError(ex.getMessage());
            }
        }));
    }

    @Override
    public void queryCommentList(int parentId, int type, int page, int pageSize, String orderType) {
        // Each comment call creates a new VideoModel.
        VideoModel model=new VideoModel();
        // orderType is not sent to selectCommentList; it is only carried back to the view, along
        // with parentId and type.
        subscribe(model.selectCommentList(parentId, type, page, pageSize,new ModelCallBack<List<TalkListBean>>() {
            @Override
            public void onSuccess(List<TalkListBean> result) {
                mView.rpTalkListSuccess(result, parentId, type,orderType);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException ex) {
                mView.showError(ex.getMessage());
            }
        }));
    }

    @Override
    public void addComment(int parentId, String url, int type, String content) {
        VideoModel model=new VideoModel();
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String fdUserToken = GlobalSetting.getFdUserToken();
        // Needs a stored user for the uid, and the token travels with it; url is echoed to
        // rpAddTalkSuccess as its third argument, together with parentId and type.
        subscribe(model.insertComment(userInfo.getUid(),fdUserToken, parentId, url, type, content,new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity result) {
                mView.rpAddTalkSuccess(result,parentId,url,type);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException ex) {
                mView.showError(ex.getMessage());
            }
        }));
    }

    @Override
    public void removeComment(int commentId, int position) {
        VideoModel model=new VideoModel();
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String fdUserToken = GlobalSetting.getFdUserToken();
        // position is not sent to deleteComment; it only returns to the view in
        // rpRemoveTalkSuccess, alongside the result.
        subscribe(model.deleteComment(userInfo.getUid(),fdUserToken, commentId,new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity result) {
                mView.rpRemoveTalkSuccess(result,position);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException ex) {
                mView.showError(ex.getMessage());
            }
        }));
    }

}
