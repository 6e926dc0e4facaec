/*
 * Groups the contract for a main screen as public nested interfaces. The screen covers version
 * checks, user info, a summary, a token for Agora logs, activity validation, a popup check and an
 * open course list. IPresenter is typed to this IView. Each IModel request returns an RxJava
 * Disposable that can be disposed to drop the pending call, and it delivers its result through a
 * ModelCallBack. The presenter methods take few or no arguments, so values such as userId, token
 * and version are not passed in by the view.
 */
package com.brilafen.student.main.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.main.entity.CheckPopEntity;
import com.brilafen.student.main.entity.SummaryRestEntity;
import com.brilafen.student.main.entity.UpdataVersionEntity;
import com.brilafen.student.main.entity.ValidationEntity;
import com.brilafen.student.open.entity.OpenListEntity;
import com.brilafen.student.profile.entity.QNTokenEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MainContact {

    public interface IModel extends IBaseModel {

        /**
         * Takes a version string and an int status, while IPresenter.getUpdateVersion takes no
         * arguments.
         */
        Disposable getUpdataVersionIModel(String version, int status, final ModelCallBack<UpdataVersionEntity> callBack);

        /**
         * No IPresenter method here takes a token for this logout request.
         */
        Disposable logout(String token, String userId, final ModelCallBack<RespMsgEntity> callBack);

        Disposable getUserInfo(String userId, String token, final ModelCallBack<UserEntity> callBack);

        Disposable getSummary(String userId, String token, final ModelCallBack<SummaryRestEntity> callBack);


        /**
         * Its result reaches the view through onAgoraLogTokenResp as a QNTokenEntity.
         */
        Disposable getAgoraLogToken(final ModelCallBack<QNTokenEntity> callBack);

        Disposable validActivity(int activityId, final ModelCallBack<ValidationEntity> callBack);

        Disposable checkPop(String userId,  final ModelCallBack<CheckPopEntity> callBack);
    }

    public interface IView extends IBaseView {

        void showUpdataVersion(UpdataVersionEntity entity);

        void updataUserInfo(UserEntity user);

        void showSummaryResult(SummaryRestEntity summary);

        void onAgoraLogTokenResp(QNTokenEntity entity);

        void showActivity(ValidationEntity entity);

        void showCheckPopResult(CheckPopEntity entity);


        void showError(String errorMsg);

        /**
         * The list type comes from the open package, and no IModel request here returns it.
         */
        void showOpenCourseList(List<OpenListEntity> list);
    }


    public interface IPresenter extends IBasePresenter<IView> {

        void getUpdateVersion();

        void getUserInfo();

        void checkSummary();

        /**
         * The page and pageSize given here have no matching IModel parameters in this contract.
         */
        void getOpenCourseList(int page, int pageSize);

        void getAgoraLogToken();

        /**
         * Takes an int state, while IModel.validActivity takes an int activityId.
         */
        void validActivity(int state);

        void checkPop();
    }
}
