/*
 * Groups the contract for a video listing and detail screen as public nested interfaces. The
 * screen covers level and week filters, course and fitness lists, favourites, sharing, teacher
 * info, customer service, free appointments, a sales contact and comments. IPresenter is typed to
 * this IView. Each IModel request returns an RxJava Disposable and answers through a
 * ModelCallBack, and the view receives either data or an error message. Several callbacks echo the
 * caller's arguments back, such as position, page and orderBy, so the view can place each result.
 */
package com.brilafen.student.main.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.collection.entity.ShareEntity;
import com.brilafen.student.course.entity.CourseInfoEntity;
import com.brilafen.student.main.entity.CelebrityEntity;
import com.brilafen.student.main.entity.CustomerPhoneEntity;
import com.brilafen.student.main.entity.FitnessListEntity;
import com.brilafen.student.main.entity.SaleWxEntity;
import com.brilafen.student.main.entity.TalkListBean;
import com.brilafen.student.main.entity.VideoEntity;
import com.brilafen.student.main.entity.WeekFilterEntity;
import com.brilafen.student.main.entity.levelEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class VideoContact {

    public interface IModel extends IBaseModel {

        /**
         * Returns a list of levelEntity, while getLevelCourse returns plain strings. The two reach
         * the view through showLevelData and showLevelCourse.
         */
        Disposable getLevelData( final ModelCallBack<List<levelEntity>> callBack);
        Disposable getLevelCourse( final ModelCallBack<List<String>> callBack);

        Disposable getWeekData( final ModelCallBack<List<WeekFilterEntity>> callBack);

        /**
         * Takes an int levelType together with categoryId and courseTeacherId.
         * IPresenter.getIndexList receives a String levelName and does not receive either of those
         * ids.
         */
        Disposable getIndexList(String categoryId, int courseType, int sortType, int pageType, int levelType, int courseId, String courseTeacherId, final ModelCallBack<List<VideoEntity>> callBack);

        /**
         * Has the same filters as getIndexList except courseId, and it returns FitnessListEntity
         * items.
         */
        Disposable getFitnessList(String categoryId, int courseType, int sortType, int pageType,  int levelType, String courseTeacherId, final ModelCallBack<List<FitnessListEntity>> callBack);

        /**
         * Needs a teacherId, while IPresenter.getCelebrityTeacherInfo takes no arguments.
         */
        Disposable getCelebrityTeacherInfo(int teacherId, final ModelCallBack<CelebrityEntity> callBack);

        Disposable getCustomerService(final ModelCallBack<CustomerPhoneEntity> callBack);

        /**
         * Needs name, mobile, courseId and courseName, while IPresenter.appointmentFreeCourse
         * receives only a name.
         */
        Disposable appoinmentFreeCoures(String name, String mobile, String courseId, String courseName, final ModelCallBack<RespMsgEntity> callBack);

        Disposable getSaleWx(final ModelCallBack<SaleWxEntity> callBack);

        /**
         * Also needs userId and token, which IPresenter.addComment does not receive.
         */
        Disposable insertComment(String userId, String token, int courseId, String remark, int type, String userName, final ModelCallBack<RespMsgEntity> callBack);
        /**
         * Takes a String categoryId, a String courseId and an int commentId.
         * IPresenter.removeComment passes replyId, commentId and courseType instead.
         */
        Disposable deleteComment(String categoryId, String courseId, int commentId, final ModelCallBack<RespMsgEntity> callBack);
        /**
         * Has no orderBy or num parameter, though IPresenter.queryCommentList and
         * IView.rpTalkListSuccess both carry them.
         */
        Disposable selectCommentList(int pageSize, int currentPage, int courseId, int type, final ModelCallBack<List<TalkListBean>> callBack);
    }

    public interface IView extends IBaseView {

        void showIndexList(List<VideoEntity> videoList);

        void showFitnessList(List<FitnessListEntity> videoList);

        void showError(String errorMsg);

        /**
         * Receives the list position given to IPresenter.addFavorate. removeFavorateSuccess pairs
         * the same way with removeFavorate.
         */
        void addFavorateSuccess(int position);

        void freeAppointFail(String errorMsg);

        void removeFavorateSuccess(int position);

        /**
         * Carries the position that was passed to IPresenter.getShareInfo.
         */
        void showShareDialog(ShareEntity entity, int position);

        void onShareSuccess(RespMsgEntity entity);

        void showWeekData(List<WeekFilterEntity> weekDataList);

        void showLevelData(List<levelEntity> weekDataList);

        void showLevelCourse(List<String> weekDataList);

        void showCourseDesc(CourseInfoEntity courseInfo);

        void showCelebrityTeacherInfo(CelebrityEntity info);

        void showCelebrityError(String errorMsg);

        void onCustomerResp(CustomerPhoneEntity entity);

        void freeAppointSuccess(RespMsgEntity entity);

        void showSaleWx(SaleWxEntity saleWx);

        /**
         * Its page, pageSize, orderBy and num match the arguments of IPresenter.queryCommentList.
         */
        void rpTalkListSuccess(List<TalkListBean> talkList, int page, int pageSize, String orderBy, int num);

        /**
         * Receives replyId and position, while IPresenter.removeComment takes replyId, commentId
         * and courseType.
         */
        void rpRemoveTalkSuccess(RespMsgEntity resp, int replyId, int position);

        /**
         * Its courseId, userName, position and type match the arguments of IPresenter.addComment.
         */
        void rpAddTalkSuccess(RespMsgEntity resp, int courseId, String userName, int position, int type);
    }

    public interface IPresenter extends IBasePresenter<IView> {

        void getLevelData();

        void getLevelCourse();

        void getWeekData();

        /**
         * The levelName here is a String, while IModel.getIndexList expects an int levelType.
         */
        void getIndexList(int courseType, int sortType, int pageType, int courseId, String levelName);

        /**
         * Has the same parameters as getIndexList, but its results arrive through showFitnessList.
         */
        void getFitnessList(int courseType, int sortType, int pageType, int courseId, String levelName);

        void addFavorate(VideoEntity video, int position);

        void removeFavorate(VideoEntity video, int position);

        void getCourseInfo(int courseId);

        void getShareInfo(int courseId, int type, int position);
        void shareToWx(int courseId, String title, int courseType);
        void getCelebrityTeacherInfo();

        void getCustomerService();

        void appointmentFreeCourse(String name);

        void queryCommentList(int pageSize, int currentPage,int courseId, int type, String orderBy, int num);

        void removeComment(int replyId, int commentId, int courseType);

        void addComment(int courseId, String userName, int position, String remark, int type);

        void getSaleWx();
    }
}
