/*
 * Coordinates the main screen: it sends network requests through MainModel (and OpenModel for the
 * course list), forwards each result to the view, launches feature activities, and manages JPush
 * alias and tag registration. Most network methods follow one pattern: the request is wrapped in
 * subscribe from RxPresenter, and its ModelCallBack passes data to a view method on success and
 * reports both failure callbacks through showError. Navigation methods check the cached user in
 * GlobalSetting and send a logged-out user to the login screen with the intended destination
 * attached. GlobalSetting is the shared state: it supplies the user and token, and holds the push
 * bind-account and guest flags that checkAliasAndTags and toActionLogout read and reset.
 */
package com.brilafen.student.main.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.mvp.utils.SystemUtil;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.collection.ui.CollectionActivity;
import com.brilafen.student.course.ui.ManagerCourseActivity;
import com.brilafen.student.main.entity.CheckPopEntity;
import com.brilafen.student.main.entity.SummaryRestEntity;
import com.brilafen.student.main.entity.UpdataVersionEntity;
import com.brilafen.student.main.entity.ValidationEntity;
import com.brilafen.student.main.model.MainModel;
import com.brilafen.student.main.presenter.contact.MainContact;
import com.brilafen.student.open.entity.OpenListEntity;
import com.brilafen.student.open.model.OpenModel;
import com.brilafen.student.profile.entity.QNTokenEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.profile.ui.AuthorizeLoginActivity;
import com.brilafen.student.profile.ui.BeansActivity;
import com.brilafen.student.profile.ui.GradeActivity;
import com.brilafen.student.profile.ui.ScreenGuideActivity;
import com.brilafen.student.profile.ui.UserInfoActivity;
import com.brilafen.student.shop.ui.ShopActivity;
import com.brilafen.student.trainingplan.ui.BodyDataActivity;
import com.brilafen.student.transaction.ui.BuyActivity;
import com.brilafen.student.util.AnalyticsUtils;
import com.brilafen.student.util.eventbus.CommunicateEntity;
import com.brilafen.student.util.eventbus.FDEventBus;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MainPresenter extends RxPresenter<MainContact.IView, MainModel> implements MainContact.IPresenter {
    /**
     * The model is created here, so every request below goes through this one MainModel instance,
     * except the open-course list, which builds its own OpenModel.
     */
    public MainPresenter(){
        mModel =new MainModel();
    }

    @Override
    public void getUpdateVersion() {
        // Requests version info for the "android" platform; on success the entity is handed to the
        // view unchanged, so deciding whether to prompt an update is left to the view.
        subscribe(mModel.getUpdataVersionIModel("android", 0, new ModelCallBack<UpdataVersionEntity>() {
            @Override
            public void onSuccess(UpdataVersionEntity data) {
                mView.showUpdataVersion(data);
            }

            @Override
            public void onError(String data) {
                mView.showError(data);
            }

            @Override
            public void onApiException(ApiException apiException) {
                mView.showError(apiException.getMessage());
            }
        }));
    }
    public boolean isUserLogin(Context mContext){
        UserEntity userEntity =GlobalSetting.getUserInfo();
        // Login state is only whether a UserEntity is cached in GlobalSetting; the token is not
        // checked.
        return userEntity != null;
    }
    /***
     * 未登录去登录
     *
     */
    public void toLoginPage(Context mContext, String fdPage){
        // This method does nothing when a user is already cached, so calling it directly while
        // logged in is a no-op; the callers below check isUserLogin first.
        if (GlobalSetting.getUserInfo() == null) {
            Intent intent1 = new Intent(mContext, AuthorizeLoginActivity.class);
            // Callers pass one of three values under "fd_router_page": the fully qualified class
            // name of the screen they wanted, an empty string (toFinishInfo), or null (toShop).
            intent1.putExtra("fd_router_page",fdPage);
            mContext.startActivity(intent1);
        }
    }

    public void toBeanPage(Context context){
        if (isUserLogin(context)) {
            Intent intent = new Intent(context, BeansActivity.class);
            context.startActivity(intent);
        }else {
            //跳转到登陆页
            toLoginPage(context,"com.brilafen.student.profile.ui.BeansActivity");
        }
    }

    public void toCollectionPage(Context context){
        if (isUserLogin(context)) {
            // The collection analytics event is recorded only on the logged-in path and before the
            // screen opens, so a logged-out tap records nothing.
            AnalyticsUtils.onCollectionEvent(context);
            Intent intent = new Intent(context, CollectionActivity.class);
            context.startActivity(intent);
        } else {
            //登录页
            toLoginPage(context,"com.brilafen.student.collection.ui.CollectionActivity");
        }
    }
    public void toFinishInfo(Context context){
        if (isUserLogin(context)) {
            Intent intent = new Intent(context, UserInfoActivity.class);
            context.startActivity(intent);
        } else {
            //登录页
            toLoginPage(context,"");
        }
    }

    public void toGuide(Context context, String showWhere) {
        Intent intent = new Intent(context, ScreenGuideActivity.class);
        // The guide opens without a login check, and showWhere is forwarded as is under
        // "fd_main_to_guide_type".
        intent.putExtra("fd_main_to_guide_type", showWhere);
        context.startActivity(intent);
    }

    public void toManagerCourse(Context context, String fromPage) {
        if (isUserLogin(context)) {
            // As with collections, the bought event fires only on the logged-in path. fromPage is
            // forwarded as "manager_from_page" only here; the login route carries just the class
            // name, so fromPage does not reach login.
            AnalyticsUtils.onBoughtEvent(context);
            Intent intent = new Intent(context, ManagerCourseActivity.class);
            intent.putExtra("manager_from_page", fromPage);
            context.startActivity(intent);
        } else {
            toLoginPage(context,"com.brilafen.student.course.ui.ManagerCourseActivity");
        }
    }

    /***
     * 获取token
     */
    @Override
    public void getAgoraLogToken() {
        subscribe(mModel.getAgoraLogToken(new ModelCallBack<QNTokenEntity>() {
            @Override
            public void onSuccess(QNTokenEntity data) {
                mView.onAgoraLogTokenResp(data);
            }

            @Override
            public void onError(String data) {
                mView.showError(data);
            }

            @Override
            public void onApiException(ApiException apiException) {
                mView.showError(apiException.getMessage());
            }
        }));
    }

    /***
     * 校验活动
     * @param activityId
     */
    @Override
    public void validActivity(final int activityId) {
        subscribe(mModel.validActivity(activityId, new ModelCallBack<ValidationEntity>() {
            @Override
            public void onSuccess(ValidationEntity data) {
                mView.showActivity(data);
            }

            @Override
            public void onError(String data) {
                mView.showError(data);
            }

            @Override
            public void onApiException(ApiException apiException) {
                mView.showError(apiException.getMessage());
            }
        }));
    }

    /***
     * 拉取用户信息，返回 605 时通知登出
     */
    @Override
    public void getUserInfo() {
        // Both uid and token are read at call time. With no cached user, the uid sent is an empty
        // string rather than null.
        final UserEntity userInfo = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        String uid = "";
        if (userInfo != null) {
            uid = userInfo.getUid();
        }
        subscribe(mModel.getUserInfo(uid, token, new ModelCallBack<UserEntity>() {
            @Override
            public void onSuccess(UserEntity data) {
                // The cache is overwritten only when the response carries a uid, so a reply
                // without one leaves the stored user intact, but the view is updated with that
                // reply either way.
                if (data.getUid() != null) {
                    GlobalSetting.setUserInfo(data);
                }
                mView.updataUserInfo(data);
            }

            @Override
            public void onError(String data) {
            }

            @Override
            public void onApiException(ApiException apiException) {
                // Only code 605 posts the "fd_logout_success" event through FDEventBus; other API
                // codes are not passed to showError in this method.
                if (apiException.getCode() == 605) {
                    FDEventBus.postEvent("fd_logout_success");
                }
            }
        }));
    }

    /**
     * 获取开课计划列表
     */
    @Override
    public void getOpenCourseList(final int page, int pageSize) {
        // Page and page size are passed straight through, and the view receives each page's list
        // on its own, so combining pages is up to the view.
        subscribe(new OpenModel().getCourseList(page, pageSize, new ModelCallBack<List<OpenListEntity>>() {
            @Override
            public void onSuccess(List<OpenListEntity> data) {
                mView.showOpenCourseList(data);
            }

            @Override
            public void onError(String data) {
                mView.showError(data);
            }

            @Override
            public void onApiException(ApiException apiException) {
                mView.showError(apiException.getMessage());
            }
        }));
    }
    public void toPushPage(Context context, CommunicateEntity messageEvent) {
        String link = messageEvent.getStrValue();


    }
    public void toShop(Context context){
        if (isUserLogin(context)) {
            //跳转商城
            Intent shop = new Intent(context, ShopActivity.class);
            context.startActivity(shop);
        } else {
            //跳转登录页
            toLoginPage(context,null);
        }
    }
    /**
     * 从个人页跳转充值
     *
     */
    public void toRecharge(Context context) {
        // Both recharge entries open BuyActivity without a login check; only this one adds
        // "is_from_profile", which toChooseTeacherRecharge leaves out.
        Intent intent = new Intent(context, BuyActivity.class);
        intent.putExtra("is_from_profile", "from_profile");
        context.startActivity(intent);
    }

    public void toChooseTeacherRecharge(Context context){
        Intent intent = new Intent(context, BuyActivity.class);
        context.startActivity(intent);
    }
    /**
     * 设备登出，重置推送别名和标签并清空账户
     *
     * @param context
     */
    public void toActionLogout(Context context) {
        // Switches the device back to guest. JPush tags are replaced with just "guest" and the
        // alias is deleted, then the stored bind account is cleared and the guest flag is set.
        // Clearing the bind account lets checkAliasAndTags register a fresh alias at the next
        // login, and setting the guest flag stops it from resending the guest tag. cleanAcount
        // runs last, after the push state is reset.
        Set<String> set = new HashSet<>();
        set.add("guest");
        JPushInterface.setTags(context, 293,set);
        JPushInterface.deleteAlias(context, 292);
        GlobalSetting.setFdPushBindAccount("");
        GlobalSetting.setFdPushGuest("guest");
        GlobalSetting.cleanAcount();
    }

    public void toGradeActivity(Context context){
        context.startActivity(new Intent(context, GradeActivity.class));
    }

    public void toBodyData(Context context){
        context.startActivity(new Intent(context, BodyDataActivity.class));
    }

    /***
     * 校验推送别名和标签
     * @param context
     */
    public void checkAliasAndTags(Context context){
        UserEntity userInfo = GlobalSetting.getUserInfo();
        Set<String> set = new HashSet<>();
        Log.e("ALIAS",""+GlobalSetting.getFdPushBindAccount());
        // The member branch runs once per stored bind account: it needs a cached user with a
        // non-empty uid and an empty bind account, and it stores the alias it sets. A logged-in
        // user whose bind account is already stored falls through both branches, so nothing is
        // sent.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUid()) && TextUtils.isEmpty(GlobalSetting.getFdPushBindAccount())) {

            // The alias is the uid, an underscore, then the device id; for example, uid "1024"
            // with device id "abc" gives "1024_abc". The device id is read through
            // GlobalSetting.mContext, not the context argument.
            String alias = userInfo.getUid() + "_" + SystemUtil.getDeviceId(GlobalSetting.mContext);
            JPushInterface.setAlias(context, 291, alias);
            set.add("member");
            GlobalSetting.setFdPushBindAccount(alias);
            JPushInterface.setTags(context, 293, set);
        } else if (userInfo == null && TextUtils.isEmpty(GlobalSetting.getFdPushGuest())) {
            //设置tag
            set.add("guest");

            // This branch is reached only with no cached user and an empty guest flag. Once
            // setFdPushGuest stores "guest" below, later calls skip it, and the member branch
            // above never resets that flag.
            GlobalSetting.setFdPushBindAccount("");
            JPushInterface.setTags(context, 293, set);
            GlobalSetting.setFdPushGuest("guest");
        }
    }

    /***
     * 检查首页弹窗
     */
    @Override
    public void checkPop() {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        // Unlike getUserInfo and checkSummary, a logged-out uid is sent here as null, not an empty
        // string.
        String uid = null;
        if (userInfo != null) {
            uid = userInfo.getUid();
        }
        subscribe(mModel.checkPop(uid, new ModelCallBack<CheckPopEntity>() {
            @Override
            public void onSuccess(CheckPopEntity data) {
                mView.showCheckPopResult(data);
            }

            @Override
            public void onError(String data) {
                mView.showError(data);
            }

            @Override
            public void onApiException(ApiException apiException) {
                mView.showError(apiException.getMessage());
            }
        }));
    }

    @Override
    public void checkSummary() {
        // Uid and token are handled as in getUserInfo, but here every failure goes to showError.
        String token = GlobalSetting.getFdUserToken();
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String uid = "";
        if (userInfo != null) {
            uid =userInfo.getUid();
        }
        subscribe(mModel.getSummary(uid, token, new ModelCallBack<SummaryRestEntity>() {
            @Override
            public void onSuccess(SummaryRestEntity data) {
                mView.showSummaryResult(data);
            }

            @Override
            public void onError(String data) {
                mView.showError(data);
            }

            @Override
            public void onApiException(ApiException apiException) {
                mView.showError(apiException.getMessage());
            }
        }));
    }


}
