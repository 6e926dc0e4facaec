/*
 * Backs the profile screen: logout, refreshing the cached user, course entry status, gold and
 * sign-in data, the sign clothes list, red pack totals, coin giving and bindWx. Most request
 * methods read the uid from the cached user (an empty string when there is none) and the token
 * from GlobalSetting. They pass these with a ModelCallBack to a model and hand the result to
 * subscribe. Success goes to a dedicated view method, and failures go to showError. Only
 * ProfileModel lives in mModel; CourseModel, ShopModel and HomeModel are created anew per call.
 * logout and getUserInfo change the session stored in GlobalSetting, and showProfileInfo renders
 * whatever is stored there afterwards.
 */
package com.brilafen.student.profile.presenter;

import android.text.TextUtils;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.course.entity.PrepareCourseEntity;
import com.brilafen.student.course.model.CourseModel;
import com.brilafen.student.main.model.HomeModel;
import com.brilafen.student.profile.entity.AccountEntity;
import com.brilafen.student.profile.entity.RedPackTotalEntity;
import com.brilafen.student.profile.entity.RespGivenCoinEntity;
import com.brilafen.student.profile.entity.RespLoginEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.profile.model.ProfileModel;
import com.brilafen.student.profile.presenter.contact.ProfileContact;
import com.brilafen.student.room.entity.EnterStatusEntity;
import com.brilafen.student.shop.bean.GoldTotalBean;
import com.brilafen.student.shop.bean.SignAdClothesBean;
import com.brilafen.student.shop.bean.SignInfoBean;
import com.brilafen.student.shop.model.ShopModel;
import com.brilafen.student.util.eventbus.FDEventBus;

public class ProfilePrensenter extends RxPresenter<ProfileContact.IView, ProfileModel>
    implements ProfileContact.IPresenter {

    public ProfilePrensenter(){
        mModel = new ProfileModel();
    }

    @Override
    public void logout() {

        UserEntity userEntity = GlobalSetting.getUserInfo();
        // Without a cached user the uid is empty, yet the logout request is still sent with it.
        String uid = userEntity != null ? userEntity.getUid() : "";
        String token = GlobalSetting.getFdUserToken();
        subscribe(mModel.logout(uid, token, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity data) {
                // Local session state is cleared only after the server confirms; on either failure
                // path the stored user and token stay as they were.
                GlobalSetting.setUserInfo(null);
                GlobalSetting.saveToken("");
                mView.logoutSuccess();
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
     * Renders the user currently held by GlobalSetting, which may be null, so the view must handle
     * a null argument.
     */
    public void showProfileInfo(){
        UserEntity userEntity =  GlobalSetting.getUserInfo();
        mView.showProfileInfo(userEntity);
    }

    @Override
    public void getUserInfo() {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String uid = userEntity != null ? userEntity.getUid() : "";
        String token = GlobalSetting.getFdUserToken();

        subscribe(mModel.getUserInfo(uid, token, new ModelCallBack<UserEntity>() {
            @Override
            public void onSuccess(UserEntity data) {
                // A response without a uid does not replace the cached user, but the profile is
                // re-rendered either way from whatever is stored.
                if (data.getUid() != null) {
                    GlobalSetting.setUserInfo(data);
                }
                showProfileInfo();
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
                // A plain error still renders the cached profile, whereas the ApiException path
                // below only shows the message.
                showProfileInfo();
            }

            @Override
            public void onApiException(ApiException e) {
                // 605: the session is no longer valid
                if (e.getCode() == 605) {
                    // Posts the logout event through FDEventBus so its subscribers can react; the
                    // error message is then shown as well.
                    FDEventBus.postEvent("fd_logout_success");
                }

                mView.showError(e.getMessage());
            }
        }));
    }

    @Override
    public void getEnterStatus(PrepareCourseEntity courseEntity){
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String uid = userEntity != null ? userEntity.getUid() : "";
        String token = GlobalSetting.getFdUserToken();
        // courseEntity must be non-null because its schedule id is read here; the same object is
        // handed back to the view with the status, so the view knows which course the result
        // belongs to.
        subscribe(new CourseModel().getEnterStatus(uid, token, courseEntity.getTch_schedule_id(),
                new ModelCallBack<EnterStatusEntity>() {
            @Override
            public void onSuccess(EnterStatusEntity data) {
                mView.enterStatus(data, courseEntity);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                // 605: the session is no longer valid
                if (e.getCode() == 605) {
                    // Same 605 handling as getUserInfo: post the logout event, then show the
                    // error.
                    FDEventBus.postEvent("fd_logout_success");
                }

                mView.showError(e.getMessage());
            }
        }));
    }

    @Override
    public void queryGoldTotal() {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String uid = userInfo == null ? "" : userInfo.getUid();
        String token = GlobalSetting.getFdUserToken();
        // A new ShopModel is created per call instead of being held in a field.
        subscribe(new ShopModel().selectGoldTotal(uid, token, new ModelCallBack<GoldTotalBean>() {
            @Override
            public void onSuccess(GoldTotalBean data) {
                mView.rpGoldTotalSuccess(data);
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
    public void querySignInfo() {
        String token = GlobalSetting.getFdUserToken();
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String uid = userInfo == null ? "" : userInfo.getUid();
        // HomeModel serves the sign-in queries; a fresh instance is created for each call.
        subscribe(new HomeModel().selectSignInfo(uid, token, new ModelCallBack<SignInfoBean>() {
            @Override
            public void onSuccess(SignInfoBean data) {
                mView.rpSignInfoSuccess(data);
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
    public void changeSign() {
        String token = GlobalSetting.getFdUserToken();
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String uid = userInfo == null ? "" : userInfo.getUid();
        subscribe(new HomeModel().updateSign(uid, token, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity data) {
                mView.rpChangeSignSuccess();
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
    public void querySignClothes(int page, int perPage) {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String uid = userInfo == null ? "" : userInfo.getUid();
        // This query sends only the uid and the paging values, not the token.
        subscribe(new HomeModel().selectSignClothes(uid, page, perPage, new ModelCallBack<SignAdClothesBean>() {
            @Override
            public void onSuccess(SignAdClothesBean data) {
                mView.rpClothesListSuccess(data);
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
    public void getRedTotalPack() {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String uid = userEntity != null ? userEntity.getUid() : "";
        String token = GlobalSetting.getFdUserToken();

        subscribe(mModel.getRedTotalPack(uid, token, new ModelCallBack<RedPackTotalEntity>() {
            @Override
            public void onSuccess(RedPackTotalEntity data) {
                mView.showRedTotalPack(data);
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

    public int getGoldNum(GoldTotalBean bean) {
        // Remaining gold is total minus cost; for example, a total of 120 and a cost of 45 give
        // 75. The bean must be non-null.
        return bean.getTotal() - bean.getCost();
    }

    public int getDouCount(AccountEntity entity){
       // Four amounts are subtracted from total; for example, total 100, cost 30, expired 10 and
       // frozen 5 give 55. The result is not clamped, so it goes negative when the deductions
       // exceed the total.
       return entity.getTotal() -  entity.getCost() - entity.getExpired() - entity.getFrozen();
    }

    @Override
    public void givenCoins(int batch, int type) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        // The uid falls back to an empty string inline when no user is cached.
        subscribe(mModel.giveCoins(batch, type, userEntity != null ? userEntity.getUid() : "",
                token, new ModelCallBack<RespGivenCoinEntity>() {
            @Override
            public void onSuccess(RespGivenCoinEntity data) {
                mView.onGiveResult(data);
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

    public boolean hasUnionId(){
        UserEntity userEntity = GlobalSetting.getUserInfo();

        // True only when a user is cached and its unionid is non-empty; TextUtils.isEmpty treats
        // both null and "" as empty.
        return userEntity != null && !TextUtils.isEmpty(userEntity.getUnionid());
    }

    @Override
    public void bindWx(String code){
        UserEntity userEntity = GlobalSetting.getUserInfo();
        // bindWx sends the uid and code without a token, and on success it passes the
        // RespLoginEntity to the view without storing anything in GlobalSetting.
        subscribe(mModel.bindWx(userEntity != null ? userEntity.getUid() : "", code, new ModelCallBack<RespLoginEntity>() {
            @Override
            public void onSuccess(RespLoginEntity data) {
                mView.bindWxSuccess(data);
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

}
