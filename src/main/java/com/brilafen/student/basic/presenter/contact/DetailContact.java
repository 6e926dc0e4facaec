/*
 * Sets out the roles for the detail screen: the model interface covers only the detail fetch,
 * while the presenter also declares favorite, share and comment actions. The view has one success
 * callback for each of these actions, plus a shared showError.
 */
package com.brilafen.student.basic.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.basic.entity.BasicEntity;
import com.brilafen.student.collection.entity.ShareEntity;
import com.brilafen.student.main.entity.TalkListBean;
import com.brilafen.student.profile.entity.RespMsgEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class DetailContact {
    public interface IModel extends IBaseModel {
        /**
         * The String slot receives the caller's uid, which DetailPresenter leaves null when no
         * user is stored.
         */
        Disposable getBasicDetail(String any1, int any2, ModelCallBack<BasicEntity> callBack);

    }

    public interface IView extends IBaseView {
        void showDetail(BasicEntity entity);

        void showError(String errMsg);

        void addFavorateSuccess(RespMsgEntity entity);

        void removeFavorateSuccess(RespMsgEntity entity);

        /**
         * shareType is the value that was given to getShareInfo, returned unchanged with the share
         * info.
         */
        void showShareDialog(ShareEntity shareEntity, int shareType);

        void onShareSuccess(RespMsgEntity result);

        /**
         * The last three arguments echo the request: videoId receives parentId and talkType
         * receives orderType, and DetailPresenter does not send orderType to the server.
         */
        void rpTalkListSuccess(List<TalkListBean> list, int videoId, int type, String talkType);
        void rpAddTalkSuccess(RespMsgEntity result, int parentId, String videoName, int type);
        /**
         * position is the caller's own value from removeComment, returned unchanged.
         */
        void rpRemoveTalkSuccess(RespMsgEntity result, int position);
    }

    public interface IPresenter extends IBasePresenter<IView> {
        void getBasicDetail(int any);
        void addFavorate(int courseId, String courseName, int courseType, int a1st, int a2nd, String description, String url);
        void removeFavorate(int courseId, int courseType);
        void getShareInfo(int courseId, int courseType, int shareType);

        void shareToWx(int courseId, String courseName, int courseType, int shareType);

        void queryCommentList(int videoId, int type, int page, int pageSize, String talkType);
        /**
         * In DetailPresenter the second argument is named url, and it is passed both to the server
         * and back to rpAddTalkSuccess.
         */
        void addComment(int parentId, String videoName,int parentType, String content);
        void removeComment(int commentId,int position);
    }
}
