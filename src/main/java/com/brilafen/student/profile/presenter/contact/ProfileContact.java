/*
 * Declares the contracts for the profile screen: user info, red-pack total, gold total, sign
 * clothes and sign info, sign change, course entry status, logout, WeChat binding and giving
 * coins. The view has a callback per result. The model calls shown take a user id, return a
 * Disposable and deliver results by callback; only some also take an access token.
 */
package com.brilafen.student.profile.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.course.entity.PrepareCourseEntity;
import com.brilafen.student.profile.entity.RedPackTotalEntity;
import com.brilafen.student.profile.entity.RespGivenCoinEntity;
import com.brilafen.student.profile.entity.RespLoginEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.room.entity.EnterStatusEntity;
import com.brilafen.student.shop.bean.GoldTotalBean;
import com.brilafen.student.shop.bean.SignAdClothesBean;
import com.brilafen.student.shop.bean.SignInfoBean;

import io.reactivex.disposables.Disposable;

public class ProfileContact {

    public interface IView extends IBaseView {

        void rpGoldTotalSuccess(GoldTotalBean data);

        void rpClothesListSuccess(SignAdClothesBean data);

        void rpSignInfoSuccess(SignInfoBean data);

        void rpChangeSignSuccess();

        void showProfileInfo(UserEntity userEntity);

        void showRedTotalPack(RedPackTotalEntity redTotalStatus);

        void showError(String msg);

        /**
         * Unlike showError, this receives the ApiException itself rather than a message.
         */
        void showExperienceError(ApiException e);

        /**
         * The view gets the status together with a PrepareCourseEntity, the same type passed into
         * getEnterStatus.
         */
        void enterStatus(EnterStatusEntity entity, PrepareCourseEntity course);

        void logoutSuccess();

        void bindWxSuccess(RespLoginEntity entity);

        void onGiveResult(RespGivenCoinEntity entity);
    }

    public interface IPresenter extends IBasePresenter<IView> {

        void getUserInfo();

        void getRedTotalPack();

        void queryGoldTotal();

        void querySignClothes(int page, int size);

        void querySignInfo();

        void changeSign();

        void getEnterStatus(PrepareCourseEntity course);

        void logout();

        void bindWx(String code);

        /**
         * The presenter takes a type and count, while the model's giveCoins takes type, gold, user
         * id and avatar URL.
         */
        void givenCoins(int type, int count);
    }

    public interface IModel extends IBaseModel {
        Disposable getUserInfo(String accessToken, String userId, final ModelCallBack<UserEntity> callBack);

        Disposable getRedTotalPack(String accessToken, String userId, final ModelCallBack<RedPackTotalEntity> callBack);

        Disposable logout(String accessToken, String userId, ModelCallBack<RespMsgEntity> callBack);

        /**
         * Takes the WeChat code and user id but no access token, and answers with the
         * RespLoginEntity type that bindWxSuccess receives.
         */
        Disposable bindWx(String code, String userId, ModelCallBack<RespLoginEntity> callBack);

        /**
         * Sends no access token, only the user id and avatar URL with the type and amount.
         */
        Disposable giveCoins(int type, int gold, String userId, String avatarUrl, ModelCallBack<RespGivenCoinEntity> callBack);
    }

}
