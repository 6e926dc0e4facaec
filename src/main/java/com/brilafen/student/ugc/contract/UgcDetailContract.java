/*
 * Defines the MVP contract for a video detail view: comment paging, adding and removing comments,
 * recording a browse, collecting, sharing and a video list. Several presenter calls carry a page
 * or position next to the video or comment id, and several view callbacks hand a position back,
 * identifying which item the result belongs to. The model methods take the ids plus tokens and
 * report through ModelCallBack, returning a Disposable.
 */
package com.brilafen.student.ugc.contract;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.collection.entity.ShareEntity;
import com.brilafen.student.main.entity.TalkListBean;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.ugc.entity.UgcVideoEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface UgcDetailContract {

    interface IModel extends IBaseModel {

        //查询视屏评论
        Disposable selectCommentList(int videoId, int page, int pageSize, ModelCallBack<List<TalkListBean>> callBack);
        //添加评论
        Disposable insertComment(String authorization, String token, int videoId, String commentText, ModelCallBack<RespMsgEntity> callBack);
        //删除评论
        Disposable deleteComment(String authorization, String token, int commentId, ModelCallBack<RespMsgEntity> callBack);
        //添加浏览
        Disposable insertBrowse(int videoId, ModelCallBack<RespMsgEntity> callBack);
        //收藏视屏
        Disposable insertCollect(String token, String userId, int videoId, ModelCallBack<RespMsgEntity> callBack);
        //取消收藏
        Disposable deleteCollect(String authorization, String token, int videoId, ModelCallBack<RespMsgEntity> callBack);

    }

    interface IView extends IBaseView {

        /**
         * Delivers the comment list together with the page it belongs to and a maxPage bound.
         */
        void rpCommentsSuccess(List<TalkListBean> commentList, int page, int maxPage);
        void rpCommentAddSuccess(int commentId, int position);
        void rpCommentRemoveSuccess(int commentId, int position);
        /**
         * Adding reports a videoId while removing reports a collectId, so the two collect success
         * callbacks are keyed by different ids.
         */
        void rpAddCollectSuccess(int videoId);
        void rpRemoveCollectSuccess(int collectId);
        void rpFailure(String msg);

        void rpVideoListSuccess(List<UgcVideoEntity> videoList);

        void showShareDialog(ShareEntity entity, int page, int position);

    }

    interface IPresenter extends IBasePresenter<IView> {

        void addComment(int videoId, String commentText, int position);
        /**
         * Takes page and videoId besides the comment id, whereas the matching view callback
         * answers with commentId and position.
         */
        void removeComment(int commentId, int page, int videoId);
        void collect(int videoId, int page, int position);

        void getShareInfo(int videoId, int shareType, int page, int position);

        void addBrowse(int videoId);
        /**
         * Has four arguments against three in the model's selectCommentList; the from value has no
         * counterpart in the model call.
         */
        void queryCommentList(int videoId, int page, int from, int pageSize);

        /**
         * Same shape as the plain list query, and the view declares rpVideoListSuccess to receive
         * its result.
         */
        void queryVideoList(int page, int pageSize, int sortType);

    }

}
