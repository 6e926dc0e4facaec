/*
 * Connects the training-plan screen to its data. Each request method reads the stored user's uid
 * (empty when no user is stored) and usually the token from GlobalSetting, starts a call on a
 * model, and hands the returned handle to the inherited subscribe. Its callback then sends a
 * success result to a specific view method and a failure message to showError. The helper methods
 * flatten plan categories into one section list for display, remove or check sections by category
 * id, and do a few small calculations. The section lists are built on an io thread and delivered
 * to the view on the main thread.
 */
package com.brilafen.student.trainingplan.presenter;

import android.text.TextUtils;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.mvp.utils.json.JsonParseUtil;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.course.model.CourseModel;
import com.brilafen.student.main.entity.SharePogramEntity;
import com.brilafen.student.main.model.FitnessInfoModel;
import com.brilafen.student.profile.entity.RespLoginEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.profile.model.ProfileModel;
import com.brilafen.student.room.entity.EnterStatusEntity;
import com.brilafen.student.trainingplan.contract.TrainingPlanContract;
import com.brilafen.student.trainingplan.entity.AllPlanEntity;
import com.brilafen.student.trainingplan.entity.TrainingPlanEntity;
import com.brilafen.student.trainingplan.entity.TrainingPlanListEntity;
import com.brilafen.student.trainingplan.entity.TrainingPlanParentEntity;
import com.brilafen.student.trainingplan.entity.TrainingPlanSection;
import com.brilafen.student.trainingplan.model.TrainingPlanModel;
import com.brilafen.student.util.eventbus.FDEventBus;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TrainingPlanPresenter extends RxPresenter<TrainingPlanContract.IView, TrainingPlanModel> implements
        TrainingPlanContract.IPresenter{

    /**
     * Creates the model here, so mModel is set before any request method uses it; the calls to
     * other services create their own model objects each time.
     */
    public TrainingPlanPresenter(){
        mModel = new TrainingPlanModel();
    }

    @Override
    public void getTrainingPlan() {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        String uid = "";
        if(userEntity != null){
          uid = userEntity.getUid();
        }
        // The view gets the whole parent entity without any changes; both error paths end in
        // showError, using the exception's message for API errors.
        subscribe(mModel.getTrainingPlan(uid, token, new ModelCallBack<TrainingPlanParentEntity>() {
            @Override
            public void onSuccess(TrainingPlanParentEntity trainingPlanParentEntity) {
                mView.showTrainingPlan(trainingPlanParentEntity);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }

    @Override
    public void getEnterStatus(int intent_course_id) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        String uid = "";
        if(userEntity != null){
            uid = userEntity.getUid();
        }
        final CourseModel enterModel = new CourseModel();
        // intent_course_id is returned to the view with the result, so the view knows which course
        // the status refers to.
        subscribe(enterModel.getEnterStatus(uid, token, intent_course_id,
                new ModelCallBack<EnterStatusEntity>() {
            @Override
            public void onSuccess(EnterStatusEntity enterStatusEntity) {
                mView.enterStatus(enterStatusEntity, intent_course_id);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                // An API error with code 605 also posts the "fd_logout_success" event before the
                // message is shown; other codes only show the message.
                if(e.getCode() == 605){
                    FDEventBus.postEvent("fd_logout_success");
                }
                mView.showError(e.getMessage());
            }
        }));
    }

    @Override
    public void deletePlan(int category_id) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        String uid = "";
        if(userEntity != null){
            uid = userEntity.getUid();
        }
        subscribe(mModel.deletePlan(uid, token, category_id, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity respMsgEntity) {
                // The view gets the deleted category_id rather than the response, so it can drop
                // that category's rows locally, for example with deletePlanData.
                mView.deletePlanSuccess(category_id);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }

    @Override
    public void getAllPlanList() {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        String uid = "";
        if(userEntity != null){
            uid = userEntity.getUid();
        }
        subscribe(mModel.getAllPlanList(uid, token, new ModelCallBack<List<AllPlanEntity>>() {
            @Override
            public void onSuccess(List<AllPlanEntity> lstPlan) {
                // Both slots start as null, and each stays null if no entry has its stage, so the
                // view must handle null plans.
                AllPlanEntity customPlanEntity = null;
                AllPlanEntity personalPlanEntity = null;
                if(lstPlan != null && lstPlan.size() > 0){
                    // If several entries share a stage, the last one in the list wins; entries
                    // with any stage other than 0 or 1 are ignored.
                    for(AllPlanEntity entity : lstPlan){
                        if(entity.getStage() == 0){
                            customPlanEntity = entity;
                        }else if(entity.getStage() == 1){
                            personalPlanEntity = entity;
                        }
                    }
                }
                // The stage-1 entry is the first argument and the stage-0 entry the second, which
                // is the reverse of the order they are checked in above.
                mView.showPlans(personalPlanEntity, customPlanEntity);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }

    @Override
    public void bindWx(String code) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String uid = "";
        if(userEntity != null){
            uid = userEntity.getUid();
        }
        final FitnessInfoModel model = new FitnessInfoModel();
        // Only the uid and the authorization code are sent, with no token; an API error goes to
        // bindWxFail as the whole exception, not to showError.
        subscribe(model.bindWx(uid, code, new ModelCallBack<RespLoginEntity>() {
            @Override
            public void onSuccess(RespLoginEntity respLoginEntity) {
                mView.bindWxSuccess(respLoginEntity);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.bindWxFail(e);
            }
        }));
    }

    @Override
    public void getMiniShareInfo(final int plan_id) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        String uid = "";
        if(userEntity != null){
            uid = userEntity.getUid();
        }
        final FitnessInfoModel model = new FitnessInfoModel();
        subscribe(model.getMiniShareInfo(uid, token, plan_id,
                new ModelCallBack<SharePogramEntity>() {
            @Override
            public void onSuccess(SharePogramEntity shareProgramEntity) {
                mView.showMiniShareInfo(shareProgramEntity);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                // Unlike the other requests, the API error message is passed through
                // JsonParseUtil.getErrorMsg before it is shown.
                mView.showError(JsonParseUtil.getErrorMsg(e.getMessage()));
            }
        }));
    }

    @Override
    public void getUserInfo() {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        String uid = "";
        if(userEntity != null){
            uid = userEntity.getUid();
        }
        final ProfileModel profileModel = new ProfileModel();
        // Refreshes the stored user silently: nothing reaches the view, and both error callbacks
        // do nothing.
        subscribe(profileModel.getUserInfo(uid, token, new ModelCallBack<UserEntity>() {
            @Override
            public void onSuccess(UserEntity userEntity) {
                // The stored user is replaced only when the response has a uid, so a reply without
                // one keeps the previous user.
                if(userEntity.getUid() != null){
                    GlobalSetting.setUserInfo(userEntity);
                }
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onApiException(ApiException e) {

            }
        }));
    }

    /**
     * 获取后台数据加入section
     * @param lstPlanList
     * @return
     */
    public List<TrainingPlanSection> getData(List<TrainingPlanListEntity> lstPlanList){
        // Each category adds one header section followed by one section per course, so a category
        // with 3 courses adds 4 entries: header, first, middle, last.
        List<TrainingPlanSection> lstSection = new ArrayList<>();
        // A null input gives an empty list rather than null.
        if(lstPlanList != null){
            for(TrainingPlanListEntity entity : lstPlanList){
                lstSection.add(new TrainingPlanSection(true, entity.getCategory_name(),
                        entity.getCategory_id(), entity.getIs_order()));
                int index = 0;
                for(TrainingPlanEntity planEntity : entity.getCourse_list()){
                    // The last-position test runs before the first-position test, so a category
                    // with a single course gets only the last flag. With two courses, index 0 is
                    // marked first and index 1 last.
                    if(index == entity.getCourse_list().size() - 1){
                        // The flags are set on the entity objects themselves, so the entities in
                        // the input list are changed as well.
                        planEntity.setLast(true);
                        lstSection.add(new TrainingPlanSection(planEntity, entity.getCategory_id()));
                    }else if(index == 0){
                        planEntity.setFirst(true);
                        lstSection.add(new TrainingPlanSection(planEntity, entity.getCategory_id()));
                    }else{
                        // Every course section carries its category id, as the header does, so
                        // deletePlanData and getCourseStatus can find all rows of a category.
                        lstSection.add(new TrainingPlanSection(planEntity, entity.getCategory_id()));
                    }
                    index ++;
                }
            }
        }
        return lstSection;
    }

    /**
     * 删除选中的分类id下的数据
     * @param lstData
     * @param category_id
     */
    public void deletePlanData(List<TrainingPlanSection> lstData, int category_id){
        // Removes, in place, the header and every course section that have the given category id.
        if(lstData != null){
            for(int index=0;index<lstData.size();index++){
                if(lstData.get(index).getCategory_id() == category_id){
                    lstData.remove(index);
                    // Stepping back after a removal makes the loop look at the element that moved
                    // into this slot. For example, in [A, B1, B2, C], removing B1 at index 1 moves
                    // B2 to index 1, and without this step B2 would be skipped.
                    index --;
                }
            }
        }
    }

    /**
     * 判断对应category_id下是否有状态为0或1的课程
     * @param lstData
     * @param category_id
     * @return
     */
    public boolean getCourseStatus(List<TrainingPlanSection> lstData, int category_id){
        // The result is true only if some course section of the category has status 0 or 1. The
        // false assignments below can run only before such a match, because a match stops the
        // loop.
        boolean isStatueOk = false;
        if(lstData != null){
            for(TrainingPlanSection section : lstData){
                if(section.getCategory_id() == category_id){
                    // Header sections have no course (t is null), so they never make the result
                    // true.
                    if(section.t != null){
                        if(section.t.getStatus() == 1 || section.t.getStatus() == 0){
                            isStatueOk = true;
                            break;
                        }else{
                            isStatueOk = false;
                        }
                    }else{
                        isStatueOk = false;
                    }
                }
            }
        }else{
            isStatueOk = false;
        }
        return isStatueOk;
    }

    /**
     * 订阅数据返回
     */
    public void rxPersonList(final AllPlanEntity personalPlanEntity){
        // The sections are built on an io thread and the result is delivered on the main thread; a
        // null plan gives an empty list.
        Flowable.create(new FlowableOnSubscribe<List<TrainingPlanSection>>() {
            @Override
            public void subscribe(FlowableEmitter<List<TrainingPlanSection>> e) throws Exception {
                List<TrainingPlanSection> lstSection = getData(personalPlanEntity == null ? null
                        : personalPlanEntity.getList());
                e.onNext(lstSection);
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Consumer<List<TrainingPlanSection>>() {
                   @Override
                   public void accept(List<TrainingPlanSection> lsSection) throws Exception {
                       // The view is checked at delivery time because it may have been detached
                       // while the list was being built.
                       if(mView != null){
                           mView.showRxPersonFillData(lsSection);
                       }
                   }
               });
    }

    /**
     * 填充定制数据
     * @param lstPlanList
     */
    public void rxCustomPlanFillData(final List<TrainingPlanListEntity> lstPlanList){
        // Same flow as rxPersonList, but it takes the category list directly and reports to
        // showRxCustomPlanFillData.
        Flowable.create(new FlowableOnSubscribe<List<TrainingPlanSection>>() {
            @Override
            public void subscribe(FlowableEmitter<List<TrainingPlanSection>> e) throws Exception {
                List<TrainingPlanSection> lstSection = getData(lstPlanList);
                e.onNext(lstSection);
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<TrainingPlanSection>>() {
                    @Override
                    public void accept(List<TrainingPlanSection> lsSection) throws Exception {
                        if(mView != null){
                            mView.showRxCustomPlanFillData(lsSection);
                        }
                    }
                });
    }

    /**
     * 获取level等级
     * @param level_ids
     * @param level_id
     * @return
     */
    public String getLevel(String level_ids, String level_id){
        StringBuilder sb = new StringBuilder();
        // TextUtils.isEmpty treats null and "" alike, so the first id is returned alone. Otherwise
        // the new id is appended after a comma, for example "3" and "5" give "3,5".
        if(TextUtils.isEmpty(level_ids)){
            sb.append(level_id);
        }else{
            sb.append(level_ids).append(",").append(level_id);
        }
        return sb.toString();
    }

    @Override
    public void applyTargetPlan(String plag_target, String info, int target_id) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        String uid = "";
        if(userEntity != null){
            uid = userEntity.getUid();
        }
        // The target fields are passed to the model unchanged, and the whole response message is
        // given to the view.
        subscribe(mModel.applyTargetPlan(uid, token, plag_target, info, target_id, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity respMsgEntity) {
                mView.applyTargetResult(respMsgEntity);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }

    /**
     * 延时时间
     * @return
     */
    public long delayTime(int speed, int timeCount){
        // The difference is multiplied in int arithmetic and then widened to long. For example,
        // speed 10 and timeCount 4 give 6000; a timeCount greater than speed gives a negative
        // value.
        return (speed - timeCount) * 1000;
    }

    /**
     * 判断是否为会员
     * @return
     */
    public boolean isMember(){
        UserEntity userEntity = GlobalSetting.getUserInfo();
        // True only when a user is stored and its stu_status equals 2; with no stored user the
        // result is false.
        if(userEntity != null && userEntity.getStu_status() == 2){
            return true;
        }else {
            return false;
        }
    }
}
