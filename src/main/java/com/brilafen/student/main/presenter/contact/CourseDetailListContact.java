/*
 * Groups the model, view and presenter interfaces of a course detail screen as public nested types
 * of one holder class. The screen covers video lists, favourites, sharing, course description,
 * teacher info, free appointments, comments and a sales contact. IPresenter is typed to this
 * IView, so its implementation reports to a view with these callbacks. Each IModel request returns
 * an RxJava Disposable and answers through a ModelCallBack.
 */
package com.brilafen.student.main.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.collection.entity.ShareEntity;
import com.brilafen.student.course.entity.CourseInfoEntity;
import com.brilafen.student.main.entity.CelebrityEntity;
import com.brilafen.student.main.entity.ExtraEntity;
import com.brilafen.student.main.entity.SaleWxEntity;
import com.brilafen.student.main.entity.TalkListBean;
import com.brilafen.student.main.entity.VideoEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CourseDetailListContact {

    /**
     * Declares only the teacher lookup, free appointment and sales contact requests.
     */
    public interface IModel extends IBaseModel {

        Disposable getCelebrityTeacherInfo(int teacherId, final ModelCallBack<CelebrityEntity> callBack);

        /**
         * Needs name, mobile, courseId and courseName, while IPresenter.appointmentFreeCourse
         * receives only a name.
         */
        Disposable appoinmentFreeCoures(String name, String mobile, String courseId, String courseName, final ModelCallBack<RespMsgEntity> callBack);

        Disposable getSaleWx(final ModelCallBack<SaleWxEntity> callBack);
    }

    public interface IView extends IBaseView {

        void showList(List<VideoEntity> videoList);

        void showError(String errorMsg);

        /**
         * Receives a list position, matching the position argument of IPresenter.addFavorate. The
         * same pairing holds for removeFavorate.
         */
        void addFavorateSuccess(int position);

        void removeFavorateSuccess(int position);

        /**
         * Carries the position given to IPresenter.getShareInfo together with the share data.
         */
        void showShareDialog(ShareEntity entity, int position);

        void onShareSuccess(RespMsgEntity entity);

        void showCourseDesc(CourseInfoEntity courseInfo);

        void showCelebrityTeacherInfo(CelebrityEntity info);

        void showCelebrityError(String errorMsg);

        void freeAppointSuccess(RespMsgEntity entity);

        void freeAppointFail(String errorMsg);

        /**
         * Its page, pageSize, orderBy and num match the arguments of IPresenter.queryCommentList,
         * so the view can tell which query a result belongs to.
         */
        void rpTalkListSuccess(List<TalkListBean> talkList, int page, int pageSize, String orderBy, int num);

        /**
         * Receives replyId and position. IPresenter.removeComment takes replyId, commentId and
         * courseType instead.
         */
        void rpRemoveTalkSuccess(RespMsgEntity resp, int replyId, int position);

        /**
         * Its courseId, userName, position and type match the arguments of IPresenter.addComment,
         * along with the server reply.
         */
        void rpAddTalkSuccess(RespMsgEntity resp, int courseId, String userName, int position, int type);

        void showSaleWx(SaleWxEntity saleWx);
    }

    public interface IPresenter extends IBasePresenter<IView> {

        void getData(ExtraEntity extraEntity, int courseTypeId, int courseId);

        void addFavorate(VideoEntity video, int position);

        void removeFavorate(VideoEntity video, int position);

        void getCourseInfo(int courseId);

        void getShareInfo(int courseId, int type, int position);

        void shareToWx(int courseId, String title, int courseType);

        /**
         * Takes no teacher id, while IModel.getCelebrityTeacherInfo requires an int teacherId.
         */
        void getCelebrityTeacherInfo();

        void appointmentFreeCourse(String name);

        void queryCommentList(int pageSize, int currentPage,int courseId, int type, String orderBy, int num);

        void removeComment(int replyId, int commentId, int courseType);

        void addComment(int courseId, String userName, int position, String remark, int type);

        void getSaleWx();
    }
}
