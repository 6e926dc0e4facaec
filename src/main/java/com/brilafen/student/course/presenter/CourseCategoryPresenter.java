/*
 * Drives a course category screen: listing courses, booking one, fetching the customer phone and
 * the agreement, and saving a new nickname. Each method makes one model call, hands the Disposable
 * to RxPresenter.subscribe and maps the result onto one view method. User id and token are read
 * from GlobalSetting at call time. patchUserInfo uses a separately created UserInfoModel rather
 * than mModel. Both patchUserInfo and getAgreement carry a CourseNewEntity through their callback
 * back to the view unchanged.
 */
package com.brilafen.student.course.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.course.entity.CourseNewEntity;
import com.brilafen.student.course.model.CourseCategoryModel;
import com.brilafen.student.course.presenter.contact.CourseCategoryContact;
import com.brilafen.student.main.entity.AgreementEntity;
import com.brilafen.student.main.entity.CustomerPhoneEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.profile.model.UserInfoModel;

import java.util.List;

public class CourseCategoryPresenter extends RxPresenter<CourseCategoryContact.IView, CourseCategoryModel>
implements CourseCategoryContact.IPresenter {
    public CourseCategoryPresenter() {
        mModel = new CourseCategoryModel();
    }

    @Override
    public void patchUserInfo(final String nickName, final CourseNewEntity courseNewEntity) {
        // With no logged-in user the method returns at once, and the view gets no callback at all.
        final UserEntity userEntity = GlobalSetting.getUserInfo();
        if (userEntity == null) return;
        UserInfoModel userInfoModel = new UserInfoModel();
        // The new name is set on the entity before the request, because patchStudentInfo is given
        // the whole entity together with its current avatar.
        userEntity.setName(nickName);
        subscribe(userInfoModel.patchStudentInfo(userEntity, userEntity.getAvatar(), new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity respMsgEntity) {
                // On success the name is set again and the entity is stored through
                // GlobalSetting.setUserInfo before the view is told.
                userEntity.setName(nickName);
                GlobalSetting.setUserInfo(userEntity);
                mView.onPatchNickNameSuccess(courseNewEntity);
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
    public void getCourseList(int courseSId, int size, int type) {
        UserEntity user = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        // uid falls back to an empty string when no user is stored. courseSId, size and type are
        // passed through unchanged.
        String uid = "";
        if (user != null) {
            uid = user.getUid();
        }
        subscribe(mModel.getCourseList(uid, token, courseSId, size, type, new ModelCallBack<List<CourseNewEntity>>() {
            @Override
            public void onSuccess(List<CourseNewEntity> courseNewEntityList) {
                mView.showCourseList(courseNewEntityList);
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
    public void appointCourse(int courseTId, int courseSId) {
        UserEntity user = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        String uid = "";
        if (user != null) {
            uid = user.getUid();
        }
        // courseTId comes before courseSId here, matching the model's parameter order.
        subscribe(mModel.appointCourse(courseTId, courseSId, uid, token, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity respMsgEntity) {
                mView.appointCourseSuccess(respMsgEntity);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                // API errors go to appointCourseError with the whole exception rather than only
                // its message. Other failures use the generic showError.
                mView.appointCourseError(e);
            }
        }));
    }

    @Override
    public void getCustomerPhone() {
        // Sends no user data, and the phone entity is handed to callPhone as received.
        subscribe(mModel.getCustomerService(new ModelCallBack<CustomerPhoneEntity>() {
            @Override
            public void onSuccess(CustomerPhoneEntity customerPhoneEntity) {
                mView.callPhone(customerPhoneEntity);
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
    public void getAgreement(final CourseNewEntity courseNewEntity) {
        subscribe(mModel.getAgreement(new ModelCallBack<AgreementEntity>() {
            @Override
            public void onSuccess(AgreementEntity agreementEntity) {
                // The CourseNewEntity passed in is captured by the callback and returned with the
                // agreement, so the view gets both together.
                mView.showAgreement(agreementEntity, courseNewEntity);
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
