/*
 * Defines the roles for the training plan screen: loading the current plan, listing all plans,
 * applying a target plan, deleting a plan, checking whether a course can be entered, binding
 * through bindWx and fetching share info. Only four presenter actions have a model method in this
 * contract; the others are served outside this IModel. Model calls take the user id and token,
 * return a Disposable and report through a ModelCallBack, and the presenter then calls the
 * matching view method.
 */
package com.brilafen.student.trainingplan.contract;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.main.entity.SharePogramEntity;
import com.brilafen.student.profile.entity.RespLoginEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.room.entity.EnterStatusEntity;
import com.brilafen.student.trainingplan.entity.AllPlanEntity;
import com.brilafen.student.trainingplan.entity.TrainingPlanParentEntity;
import com.brilafen.student.trainingplan.entity.TrainingPlanSection;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface TrainingPlanContract {
    interface IView extends IBaseView {

        void showTrainingPlan(TrainingPlanParentEntity trainingPlanListEntities);

        /**
         * The two fill methods both take ready-made section lists, so the view only displays them
         * and does not group the data itself.
         */
        void showRxPersonFillData(List<TrainingPlanSection> trainingPlanSections);

        void showRxCustomPlanFillData(List<TrainingPlanSection> trainingPlanSections);

        /**
         * courseId is passed back with the status so the view knows which course the answer
         * belongs to.
         */
        void enterStatus(EnterStatusEntity enterStatusEntity, int courseId);

        void showError(String errorMsg);

        void applyTargetResult(RespMsgEntity respMsgEntity);

        void bindWxSuccess(RespLoginEntity result);

        /**
         * Receives the ApiException itself instead of a message string, so the view can inspect
         * the failure.
         */
        void bindWxFail(ApiException error);

        /**
         * Gets two plans together; the model instead returns one list, so the presenter has to
         * pick these two out of it.
         */
        void showPlans(AllPlanEntity beforePlan, AllPlanEntity afterPlan);

        void showMiniShareInfo(SharePogramEntity sharePogramEntity);

        /**
         * Gets the id that was deleted so the view can remove that entry; the model call names the
         * same value custom_plan_id.
         */
        void deletePlanSuccess(int planId);
    }

    interface IModel extends IBaseModel {

        Disposable getTrainingPlan(String userId, String token, ModelCallBack<TrainingPlanParentEntity> modelCallBack);

        Disposable applyTargetPlan(String user_id, String token, String target, String time, int is_custom, ModelCallBack<RespMsgEntity> modelCallBack);

        Disposable getAllPlanList(String user_id, String token, ModelCallBack<List<AllPlanEntity>> modelCallBack);

        Disposable deletePlan(String user_id, String token, int custom_plan_id, ModelCallBack<RespMsgEntity> modelCallBack);

    }

    interface IPresenter extends IBasePresenter<IView> {

        /**
         * 获取我的训练计划
         */
        void getTrainingPlan();

        /**
         * getUserInfo, getEnterStatus, bindWx and getMiniShareInfo have no counterpart in this
         * contract's IModel.
         */
        void getUserInfo();

        void getEnterStatus(int courseId);

        /**
         * is_custom is an int flag passed unchanged to the model's applyTargetPlan.
         */
        void applyTargetPlan(String target, String time, int is_custom);

        void bindWx(String code);

        void getAllPlanList();

        void getMiniShareInfo(int userId);

        void deletePlan(int planId);

    }
}
