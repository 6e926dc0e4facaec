/*
 * Defines the MVP contract for a single video's info view. The model fetches one video by id with
 * token and user id. The presenter also declares comment, collect and share operations that this
 * model interface does not list. The view callbacks for comments and sharing carry a loadType, as
 * do the matching presenter calls.
 */
package com.brilafen.student.ugc.contract;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.collection.entity.ShareEntity;
import com.brilafen.student.main.entity.TalkListBean;
import com.brilafen.student.ugc.entity.UgcVideoEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface UgcInfoContract {

    interface IModel extends IBaseModel {

        //查询ugc视屏
        Disposable selectUgcInfo(String token, String userId, int videoId, ModelCallBack<UgcVideoEntity> callBack);

    }

    interface IView extends IBaseView {

        //获取ugc视屏成功
        void rpUgcInfoSuccess(UgcVideoEntity video);
        void rpCommentsSuccess(List<TalkListBean> commentList, int loadType);
        void rpCommentAddSuccess(int commentId);
        void rpCommentRemoveSuccess(int commentId);
        void rpAddCollectSuccess();
        void rpRemoveCollectSuccess();
        void rpFailure(String msg);

        void showShareDialog(ShareEntity shareEntity, int loadType);

    }

    interface IPresenter extends IBasePresenter<IView> {

        void queryUgcInfo(int videoId);
        void queryCommentList(int videoId, int page, int loadType);
        void addComment(int videoId, String commentText);
        void removeComment(int commentId, int loadType);
        /**
         * One collect entry point faces separate add and remove view callbacks, so the
         * implementation decides which of the two applies.
         */
        void collect(int videoId, int loadType );
        void getShareInfo(int videoId, int loadType, int shareType);
    }

}
