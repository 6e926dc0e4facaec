/*
 * Declares the contracts for the grade screen: status list, paged briefs and red-pack details,
 * red-pack totals, cash withdrawal, rules and WeChat binding. Most model calls take an access
 * token and user id and return a Disposable with results delivered by callback. The view has a
 * separate show method for each result.
 */
package com.brilafen.student.profile.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.profile.entity.BriefEntity;
import com.brilafen.student.profile.entity.GradeStatusEntity;
import com.brilafen.student.profile.entity.RedPackListEntity;
import com.brilafen.student.profile.entity.RedPackTotalEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.RulesEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface GradeContract {
    interface IView extends IBaseView {
        void showError(String msg);

        void bindWxSuccess();

        void showGradeStatusList(GradeStatusEntity gradeStatusList);

        /**
         * The view gets an int type with each brief, and the model's showBriefStatus takes an int
         * billType. The presenter's showBriefStatus takes only paging values.
         */
        void showBriefStatus(int type, BriefEntity briefStatus);

        void showRedTotalPack(RedPackTotalEntity redTotalStatus);

        void showRedPackDetailedList(List<RedPackListEntity> datas);

        void cashWithdrawalSuccess();

        void showRules(RulesEntity rules);
    }

    interface IPresenter extends IBasePresenter<IView> {

        void bindWx(String code);

        void showGradeStatusList();

        void showBriefStatus(int currentPage, int pageSize);

        void getRedTotalPack();

        void showRedPackDetailedList(int currentPage, int pageSize);

        void cashAward(int type, int amount);

        void getRules();
    }

    interface IModel extends IBaseModel {
        Disposable showGradeStatusList(String accessToken, String userId, final ModelCallBack<GradeStatusEntity> callBack);
        Disposable showBriefStatus(String accessToken, String userId, int billType, final ModelCallBack<BriefEntity> callBack);
        Disposable getRedTotalPack(String accessToken, String userId, final ModelCallBack<RedPackTotalEntity> callBack);
        Disposable showRedPackDetailedList(String accessToken, String userId, int currentPage, int pageSize, final ModelCallBack<List<RedPackListEntity>> callBack);
        /**
         * Authenticates with a WeChat token, refresh token and WeChat user id rather than the app
         * access token. It takes credit and decQuantity, while the presenter's cashAward takes
         * type and amount.
         */
        Disposable cashAward(String wxToken, String wxRefreshToken, String wxUserId, int credit, int decQuantity, final ModelCallBack<RespMsgEntity> callBack);
        /**
         * Takes neither token nor user id, unlike the other model calls here.
         */
        Disposable getRules(final ModelCallBack<RulesEntity> callBack);
    }
}
