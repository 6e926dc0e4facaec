/*
 * Drives the fitness course screen: most request methods read the signed-in user's uid, and often
 * the token, from GlobalSetting, start a model request and route its callback to a method on the
 * view held in mView. Most requests use the FitnessInfoModel created in the constructor. Sharing,
 * cancelling and profile refresh build a CollectionDetailModel, FitnessCourseListModel or
 * ProfileModel for the single call. Each request's return value is handed to the inherited
 * subscribe, except in loadBuyCourseData. A few helpers make no request at all: placeholder notice
 * entries and two scans of sign-up results for status 1.
 */
package com.brilafen.student.main.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.mvp.utils.json.JsonParseUtil;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.collection.entity.ShareEntity;
import com.brilafen.student.collection.model.CollectionDetailModel;
import com.brilafen.student.course.entity.CancelCourseEntity;
import com.brilafen.student.course.model.FitnessCourseListModel;
import com.brilafen.student.main.entity.AgreementEntity;
import com.brilafen.student.main.entity.BatchResultParentEntity;
import com.brilafen.student.main.entity.BuyCourseAEntity;
import com.brilafen.student.main.entity.BuyCourseBEntity;
import com.brilafen.student.main.entity.CourseResultEntity;
import com.brilafen.student.main.entity.FitnessDetailEntity;
import com.brilafen.student.main.entity.FitnessNoticeEntity;
import com.brilafen.student.main.entity.SharePogramEntity;
import com.brilafen.student.main.model.FitnessInfoModel;
import com.brilafen.student.main.presenter.contact.FitnessInfoContract;
import com.brilafen.student.profile.entity.RespLoginEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.profile.model.ProfileModel;

import java.util.ArrayList;
import java.util.List;

public class FitnessPresenter extends RxPresenter<FitnessInfoContract.IView, FitnessInfoModel> implements FitnessInfoContract.IPresenter {

    /**
     * Creates the FitnessInfoModel that most methods below call through mModel, so it has to be in
     * place before any of them runs.
     */
    public FitnessPresenter() {
        super();
        mModel = new FitnessInfoModel();
    }

    @Override
    public void queryFitnessInfo(final int courseId) {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        // With no signed-in user the request still goes out, carrying an empty uid.
        String uid = userInfo == null ? "" : userInfo.getUid();

        // Both failure paths end in rpFailure: plain errors with their message, API exceptions
        // with the raw exception message.
        subscribe(mModel.selectFitnessDetail(uid, courseId, new ModelCallBack<FitnessDetailEntity>() {

            @Override
            public void onSuccess(FitnessDetailEntity result) {
                mView.rpFitnessInfo(result);
            }

            @Override
            public void onError(String msg) {
                mView.rpFailure(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.rpFailure(e.getMessage());
            }
        }));
    }

    @Override
    public void signUpCourse(final int courseId) {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        // Unlike the other methods here, a missing user gives a null uid rather than an empty
        // string.
        String uid = userInfo == null ? null : userInfo.getUid();
        String token = GlobalSetting.getFdUserToken();

        subscribe(mModel.signUpCourse(uid, token, courseId, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity result) {
                mView.signUpCourseSuccess(result);
            }

            @Override
            public void onError(String msg) {
                mView.rpFailure(msg);
            }

            // API exceptions go to signUpCourseFail with the whole exception, so the view gets
            // more than its text; plain errors still go to rpFailure.
            @Override
            public void onApiException(ApiException e) {
                mView.signUpCourseFail(e);
            }
        }));
    }

    @Override
    public void getShareInfo(final FitnessDetailEntity infoEntity, int scheduleId ,final int fromType) {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        final String uid = userInfo == null ? "" : userInfo.getUid();
        // Uses a fresh CollectionDetailModel rather than mModel, and sends both the entity's
        // tch_schedule_id and the separate scheduleId argument.
        subscribe(new CollectionDetailModel().getShareInfo(infoEntity.getTch_schedule_id(), scheduleId, uid, fromType, new ModelCallBack<ShareEntity>() {
            @Override
            public void onSuccess(ShareEntity result) {
                mView.showShareDialog(result ,infoEntity ,fromType);
            }

            @Override
            public void onError(String msg) {
                mView.rpFailure(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.rpFailure(e.getMessage());
            }

        }));
    }

    @Override
    public void shareToWx(int courseId ,String taskId, final int fromId) {
        CollectionDetailModel model = new CollectionDetailModel();
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String uid = userInfo == null ? "" : userInfo.getUid();
        String token = GlobalSetting.getFdUserToken();

        // The 1 is a fixed argument of shareToWx; courseId, taskId and fromId pass through
        // unchanged.
        subscribe(model.shareToWx(uid, token, courseId, taskId,1 ,fromId,new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity result) {
                mView.onShareSuccess(result);
            }

            @Override
            public void onError(String msg) {
                mView.rpFailure(msg);
            }

            // The API exception message is passed through JsonParseUtil.getErrorMsg before
            // display, unlike queryFitnessInfo and getShareInfo, which show e.getMessage() as it
            // is.
            @Override
            public void onApiException(ApiException e) {
                mView.rpFailure(JsonParseUtil.getErrorMsg(e.getMessage()));
            }
        }));
    }


    @Override
    public void getAgreement() {
        subscribe(mModel.getAgreement(new ModelCallBack<AgreementEntity>() {
            @Override
            public void onSuccess(AgreementEntity result) {
                mView.showAgreement(result);
            }

            @Override
            public void onError(String msg) {
                mView.rpFailure(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.rpFailure(JsonParseUtil.getErrorMsg(e.getMessage()));
            }
        }));
    }

    @Override
    public void getRecommendCourse(final FitnessDetailEntity infoEntity) {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String uid =  userInfo == null ? "" : userInfo.getUid();
        String token = GlobalSetting.getFdUserToken();
        subscribe(mModel.getRecommendCourse(uid, token, 0, new ModelCallBack<List<BuyCourseBEntity>>() {
            @Override
            public void onSuccess(List<BuyCourseBEntity> result) {
                mView.showRecommendCourse(result, infoEntity);
            }

            @Override
            public void onError(String msg) {
                mView.rpFailure(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.rpFailure(JsonParseUtil.getErrorMsg(e.getMessage()));
            }
        }));
    }

    @Override
    public void batchSignUpCourse(String topicIds) {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String uid =  userInfo == null ? "" : userInfo.getUid();
        String token = GlobalSetting.getFdUserToken();

        subscribe(mModel.getBatchSignUpCourse(uid, token, topicIds, new ModelCallBack<BatchResultParentEntity>() {
            @Override
            public void onSuccess(BatchResultParentEntity result) {
                mView.showBatchSignUpCourse(result);
            }

            @Override
            public void onError(String msg) {
                mView.rpFailure(msg);
            }

            // As in signUpCourse, API exceptions reach signUpCourseFail rather than rpFailure.
            @Override
            public void onApiException(ApiException e) {
                mView.signUpCourseFail(e);
            }
        }));
    }

    @Override
    public void getCancelCourse(int courseId) {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String uid =  userInfo == null ? "" : userInfo.getUid();
        String token = GlobalSetting.getFdUserToken();
        // Builds a FitnessCourseListModel for this one call; its argument order is courseId, uid,
        // token, unlike the uid-first order used elsewhere in this class.
        subscribe(new FitnessCourseListModel().getCancelCourse(courseId , uid ,token , new ModelCallBack<CancelCourseEntity>() {
            @Override
            public void onSuccess(CancelCourseEntity result) {
                // The CancelCourseEntity is not inspected, so every success callback simply tells
                // the view the cancel went through.
                mView.cancelCourseSuccess();
            }

            @Override
            public void onError(String msg) {
                mView.rpFailure(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.rpFailure(JsonParseUtil.getErrorMsg(e.getMessage()));
            }

        }));
    }

    @Override
    public void bindWx(final String code) {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String uid = userInfo == null ? "" : userInfo.getUid();
        subscribe(mModel.bindWx(uid, code, new ModelCallBack<RespLoginEntity>() {
            @Override
            public void onSuccess(RespLoginEntity result) {
                mView.bindWxSuccess(result);
            }

            @Override
            public void onError(String msg) {
                mView.rpFailure(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.bindWxFail(e);
            }

        }));
    }

    @Override
    public void getMiniShareInfo(int courseId) {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String uid = userInfo == null ? "" : userInfo.getUid();
        String token =  GlobalSetting.getFdUserToken();
        subscribe(mModel.getMiniShareInfo(uid, token, courseId, new ModelCallBack<SharePogramEntity>() {
            @Override
            public void onSuccess(SharePogramEntity result) {
                mView.showMiniShareInfo(result);
            }

            @Override
            public void onError(String msg) {
                mView.rpFailure(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.rpFailure(JsonParseUtil.getErrorMsg(e.getMessage()));
            }
        }));
    }

    @Override
    public void getUserInfo() {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String uid = userInfo == null ? "" : userInfo.getUid();
        String token = GlobalSetting.getFdUserToken();
        subscribe(new ProfileModel().getUserInfo(uid, token, new ModelCallBack<UserEntity>() {
            @Override
            public void onSuccess(UserEntity result) {
                // A response without a uid leaves the stored user untouched, so a uid-less entity
                // never replaces the cached one.
                if(result.getUid() != null){
                    GlobalSetting.setUserInfo(result);
                }
            }

            // Both failure callbacks are empty: on any error the cached user stays as it was.
            @Override
            public void onError(String msg) {

            }

            @Override
            public void onApiException(ApiException e) {

            }
        }));
    }

    /**
     * Builds data locally with no request: three FitnessNoticeEntity objects made by the default
     * constructor, in a new list on each call.
     */
    public List<FitnessNoticeEntity> getFitnessNoticeData() {
        List<FitnessNoticeEntity> list = new ArrayList<>();
        for(int i = 0; i < 3 ;i++){
            FitnessNoticeEntity entity = new FitnessNoticeEntity();
            list.add(entity);
        }
        return list;
    }

    public void loadBuyCourseData() {
        // This call is not wrapped in subscribe, unlike the other requests. Only success reaches
        // the view, and both failure callbacks are empty.
        mModel.loadData(new ModelCallBack<BuyCourseAEntity>() {
            @Override
            public void onSuccess(BuyCourseAEntity result) {
                mView.loadData(result);
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onApiException(ApiException e) {

            }
        });
    }

    /**
     * Returns true when at least one entry has status 1; a null or empty list gives false. The
     * loop does not stop at the first match, which leaves the result unchanged. For statuses 0, 1,
     * 0 the second entry sets result to true and it stays true.
     */
    public boolean getSuccessStatus(List<CourseResultEntity> list) {
        boolean result = false;
        if(list != null){
            for(int i = 0 ; i < list.size(); i ++){
                if(list.get(i).getStatus() == 1){
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Works like getSuccessStatus, but an entry counts only if its tch_schedule_id also equals
     * courseId. For entries (id 5, status 1) and (id 7, status 0), courseId 5 gives true and
     * courseId 7 gives false; a null list gives false.
     */
    public boolean getCurrentCourseStatus(List<CourseResultEntity> list, int courseId) {
        boolean result = false;
        if(list != null){
            for(int i = 0 ; i < list.size(); i ++){
                if(list.get(i).getTch_schedule_id() == courseId && list.get(i).getStatus() == 1){
                    result = true;
                }
            }
        }
        return result;
    }


}
