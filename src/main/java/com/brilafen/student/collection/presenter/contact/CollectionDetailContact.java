/*
 * Declares the roles for a video detail screen. The view receives the video, pages of comments,
 * favourite add and remove results, a sales contact, the outcome of booking a free course, course
 * info and share data. Each model method starts one request, reports through a ModelCallBack and
 * returns a Disposable for cancelling it. The presenter methods take only screen-level arguments
 * such as ids, paging and share options, while the matching model calls also take a token and user
 * id, so any presenter must fill those in before calling the model.
 */
package com.brilafen.student.collection.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.collection.entity.ShareEntity;
import com.brilafen.student.course.entity.CourseInfoEntity;
import com.brilafen.student.main.entity.SaleWxEntity;
import com.brilafen.student.main.entity.TalkListBean;
import com.brilafen.student.main.entity.VideoEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CollectionDetailContact {

    public interface IView extends IBaseView {
        void showDetail(VideoEntity entity);
        /**
         * The page, limit and sort of the request come back with the list, so the handler knows
         * which request the list answers.
         */
        void rpTalkListSuccess(List<TalkListBean> entityList, int page, int limit, String sort);
        /**
         * The page type, text and parent id of the posted comment come back with the server reply,
         * tying the reply to the comment that was sent.
         */
        void rpAddTalkSuccess(RespMsgEntity entity, int pageType, String uContent, int parent_id);
        /**
         * The id ties the removal reply to one comment.
         */
        void rpRemoveTalkSuccess(RespMsgEntity entity, int id);
        void addFavorateSuccess(RespMsgEntity entity);
        void removeFavorateSuccess(RespMsgEntity entity);
        void showError(String error);
        void showSaleWx(SaleWxEntity entity);
        void freeAppointSuccess(RespMsgEntity entity);
        void freeAppointFail(String error);
        void showCourseDesc(CourseInfoEntity entity);
        void showShareDialog(ShareEntity entity,int type);
        void onShareSuccess(RespMsgEntity entity);
    }

    public interface IModel extends IBaseModel {
        Disposable getVideoDetail(int videoId, String userId, ModelCallBack<VideoEntity> callBack);
        /**
         * Adding a favourite sends display data with the id and type: cover, link, description,
         * width and height.
         */
        Disposable addFavorate(String token, String userId, int videoId, String cover, int type, String linkUrl, String description, int width, int height,
                               ModelCallBack<RespMsgEntity> callBack);
        /**
         * Removal needs only the id and type, not the display data sent when adding.
         */
        Disposable removeFavorate(String token, String userId, int videoId, int type, ModelCallBack<RespMsgEntity> callBack);
        Disposable getSaleWx(ModelCallBack<SaleWxEntity> callBack);
        Disposable appoinmentFreeCoures(String token, String userId, String name, String phone, ModelCallBack<RespMsgEntity> callBack);
        Disposable getShareInfo(int type, int videoId, String token, int resType, ModelCallBack<ShareEntity> callback);
        Disposable shareToWx(String token, String userId, int videoId, String platform, int resType, int shareType,
                             ModelCallBack<RespMsgEntity> callback);
    }

    public interface IPresenter extends IBasePresenter<IView> {
        void getVideoDetail(int videoId);
        void queryCommentList(int videoId, int pageType, int page, int limit, String sort);
        /**
         * The presenter takes talkId as a String while the view reply echoes parentId as an int.
         */
        void addComment(int pageType, String uContent, int parentId, String talkId);
        void removeComment(int videoId, int pageType);
        void addFavorate(int videoId, String cover, int type, String linkUrl, String description,int width,int height);
        void removeFavorate(int videoId, int type);
        void appointmentFreeCourse(String courseId);
        void getSaleWx();
        void getCourseInfo(int courseId);
        void getShareInfo(int videoId,int type,int resType);
        void shareToWx(int videoId,String platform,int shareType);
    }
}
