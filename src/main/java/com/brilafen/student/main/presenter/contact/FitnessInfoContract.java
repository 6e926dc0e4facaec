/*
 * Declares the contract for a fitness course detail screen. Along with the detail itself, it
 * covers sharing, a mini share card, recommended courses, single and batch sign-up, cancelling,
 * binding a WeChat login and fetching an agreement. IPresenter is typed to this IView. Each IModel
 * request returns an RxJava Disposable and answers through a ModelCallBack. Several view callbacks
 * return the FitnessDetailEntity that the caller passed to the presenter, so the view receives the
 * result and its context together.
 */
package com.brilafen.student.main.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.collection.entity.ShareEntity;
import com.brilafen.student.main.entity.AgreementEntity;
import com.brilafen.student.main.entity.BatchResultParentEntity;
import com.brilafen.student.main.entity.BuyCourseAEntity;
import com.brilafen.student.main.entity.BuyCourseBEntity;
import com.brilafen.student.main.entity.FitnessDetailEntity;
import com.brilafen.student.main.entity.SharePogramEntity;
import com.brilafen.student.profile.entity.RespLoginEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface FitnessInfoContract {

    interface IModel extends IBaseModel {

        /**
         * Takes a userId in addition to the courseId, while IPresenter.queryFitnessInfo receives
         * only the courseId.
         */
        Disposable selectFitnessDetail(String userId, int courseId, final ModelCallBack<FitnessDetailEntity> callBack);

        Disposable getMiniShareInfo(String userId, String token, int courseId, final ModelCallBack<SharePogramEntity> callBack);


        Disposable getRecommendCourse(String userId, String token, int courseId, final ModelCallBack<List<BuyCourseBEntity>> callBack);

        /**
         * The batch request takes a single String sign. IPresenter.batchSignUpCourse receives the
         * course ids as one String, courseIds.
         */
        Disposable getBatchSignUpCourse(String userId, String token, String sign,  final ModelCallBack<BatchResultParentEntity> callBack);

        Disposable signUpCourse(String userId, String token, int courseId, final ModelCallBack<RespMsgEntity> callBack);

        /**
         * Needs both jscode and telphone, while IPresenter.bindWx receives only telphone.
         */
        Disposable bindWx(String jscode, String telphone, final ModelCallBack<RespLoginEntity> callBack);

        Disposable getAgreement(final ModelCallBack<AgreementEntity> callBack);
    }

    interface IView extends IBaseView {

        void rpFitnessInfo(FitnessDetailEntity detail);

        void rpFailure(String msg);

        /**
         * Receives the FitnessDetailEntity and position that were passed to
         * IPresenter.getShareInfo, along with the share data.
         */
        void showShareDialog(ShareEntity entity, FitnessDetailEntity detail, int position);

        void onShareSuccess(RespMsgEntity entity);

        void showMiniShareInfo(SharePogramEntity entity);

        /**
         * Pairs the list with the FitnessDetailEntity given to IPresenter.getRecommendCourse.
         */
        void showRecommendCourse(List<BuyCourseBEntity> list, FitnessDetailEntity detail);

        void showBatchSignUpCourse(BatchResultParentEntity parentEntity);

        void signUpCourseSuccess(RespMsgEntity resp);

        /**
         * Receives the whole ApiException rather than a message string, as rpFailure does, so the
         * view can inspect the error. bindWxFail works the same way.
         */
        void signUpCourseFail(ApiException exception);

        /**
         * Takes a BuyCourseAEntity, a type that no IModel request here returns.
         */
        void loadData(BuyCourseAEntity buyCourse);

        void cancelCourseSuccess();

        void bindWxSuccess(RespLoginEntity resp);

        void bindWxFail(ApiException exception);

        void showAgreement(AgreementEntity entity);
    }

    interface IPresenter extends IBasePresenter<IView> {

        void queryFitnessInfo(int courseId);

        void shareToWx(int shareType, String title, int courseType);

        void getShareInfo(FitnessDetailEntity detail, int courseId, int position);

        void getMiniShareInfo(int courseId);

        void getRecommendCourse(FitnessDetailEntity detail);

        void batchSignUpCourse(String courseIds);

        void signUpCourse(int courseId);

        void getUserInfo();

        /**
         * Takes userCourseId, and its success is reported through IView.cancelCourseSuccess, which
         * carries no data.
         */
        void getCancelCourse(int userCourseId);

        void bindWx(String telphone);

        void getAgreement();
    }
}
