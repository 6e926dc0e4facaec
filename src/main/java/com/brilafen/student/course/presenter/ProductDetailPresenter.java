/*
 * Drives a product detail screen: loading the product, routing the appointment button, booking a
 * class and deciding what video may play. User and token are read from GlobalSetting on each call
 * rather than kept in fields. API error text is parsed as a RespMsgEntity JSON body so that a
 * server message can be shown in place of the raw exception text.
 */
package com.brilafen.student.course.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.mvp.utils.json.JsonParseUtil;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.course.entity.HasOrderEntity;
import com.brilafen.student.course.entity.ScheduleCourseEntity;
import com.brilafen.student.course.model.CourseDetailModel;
import com.brilafen.student.course.model.ProductDetailModel;
import com.brilafen.student.course.presenter.contact.ProductDetailContact;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.profile.ui.BabyInfoActivity;
import com.brilafen.student.profile.ui.BabySkillActivity;
import com.brilafen.student.profile.ui.LoginActivity;

public class ProductDetailPresenter extends RxPresenter<ProductDetailContact.IView, ProductDetailModel> implements ProductDetailContact.IPresenter {

    public ProductDetailPresenter() {
        mModel = new ProductDetailModel();
    }

    @Override
    public void getProductDetail(int productId) {
        subscribe(mModel.getProductDetail(productId, new ModelCallBack<ScheduleCourseEntity>() {
            @Override
            public void onSuccess(ScheduleCourseEntity data) {
                mView.showProductDetail(data);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                // The exception message is read as a JSON body. If it parses and carries a
                // non-empty message, that message is shown; otherwise the raw text is shown, so a
                // body that does not parse still yields some message.
                RespMsgEntity msg = JsonParseUtil.fromJsonObject(e.getMessage(), RespMsgEntity.class);
                if (msg != null && !TextUtils.isEmpty(msg.getMessage()))
                    mView.showError(msg.getMessage());
                else
                    mView.showError(e.getMessage());
            }
        }));
    }

    /**
     * Checks the stored user in a fixed order and stops at the first gap: no user opens login, an
     * empty name opens the baby info page, an empty dance base skill opens the skill page, and
     * only a complete profile shows the appointment dialog. For example, a user with a name but an
     * empty skill goes to BabySkillActivity. Each redirect carries the skill page's class name
     * under "fd_router_page".
     */
    public void appointClick(Context mContext) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        if (userEntity == null) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("fd_router_page", "com.brilafen.student.profile.ui.BabySkillActivity");
            mContext.startActivity(intent);
        } else if (userEntity != null && TextUtils.isEmpty(userEntity.getName())) {
            Intent intent = new Intent(mContext, BabyInfoActivity.class);
            intent.putExtra("fd_router_page", "com.brilafen.student.profile.ui.BabySkillActivity");
            mContext.startActivity(intent);
        } else if (userEntity != null && TextUtils.isEmpty(userEntity.getDance_base_skill())) {
            Intent intent = new Intent(mContext, BabySkillActivity.class);
            intent.putExtra("fd_router_page", "com.brilafen.student.profile.ui.BabySkillActivity");
            mContext.startActivity(intent);
        } else {
            mView.showAppointmentDialog();
        }
    }

    @Override
    public void appoint(int class_id) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        CourseDetailModel m = new CourseDetailModel();
        // Booking goes through a new CourseDetailModel rather than mModel, and getUid is called
        // directly, so a stored user is required here.
        m.appoint(class_id, userEntity.getUid(), token, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity data) {
                mView.appointSuccess(data);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                // The view receives both the parsed body, possibly null as the other handlers
                // allow, and the exception, and appointError chooses the message.
                RespMsgEntity msg = JsonParseUtil.fromJsonObject(e.getMessage(), RespMsgEntity.class);
                mView.appointError(msg, e);
            }
        });
    }

    @Override
    public void playVideo(int plan_id) {
        final UserEntity userEntity = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        // A logged-out user gets HasOrderEntity(0) at once with no request; the view decides from
        // that entity what to play.
        if (userEntity == null) { // 未登录
            mView.playVideo(new HasOrderEntity(0));
            return;
        }
        subscribe(mModel.getDisplayVideo(plan_id, userEntity.getUid(), token, new ModelCallBack<HasOrderEntity>() {
            @Override
            public void onSuccess(HasOrderEntity data) {
                mView.playVideo(data);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                RespMsgEntity msg = JsonParseUtil.fromJsonObject(e.getMessage(), RespMsgEntity.class);
                // Only a failed parse falls back to the raw text; a parsed body with an empty
                // message is shown as it is, unlike getProductDetail.
                if (msg != null )
                mView.showError(msg.getMessage());
                else
                mView.showError(e.getMessage());
            }
        }));
    }

}
