/*
 * Loads the changed courses for the current user and forwards them to the view. The user and token
 * are read from GlobalSetting once, in the constructor, and reused for every request, so an
 * existing presenter does not see a later login or token change.
 */
package com.brilafen.student.course.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.course.entity.ChangedCourseEntity;
import com.brilafen.student.course.model.ChangedCoursesModel;
import com.brilafen.student.course.presenter.contact.ChangedCoursesContact;
import com.brilafen.student.profile.entity.UserEntity;

import java.util.List;

public class ChangedCoursesPresenter extends RxPresenter<ChangedCoursesContact.IView, ChangedCoursesModel> implements ChangedCoursesContact.IPresenter {

    private UserEntity userEntity;

    private String token;

    public ChangedCoursesPresenter() {
        mModel = new ChangedCoursesModel();
        // getChangedCourses calls getUid on this entity, so a user must already be stored when the
        // presenter is built.
        userEntity = GlobalSetting.getUserInfo();
        token = GlobalSetting.getFdUserToken();
    }

    @Override
    public void getChangedCourses(int status, int userType) {
        // status and userType go to the model unchanged. Both error paths end in showError, and an
        // ApiException shows its raw message rather than a parsed body.
        subscribe(mModel.getChangedCourses(userEntity.getUid(), token, status, userType, new ModelCallBack<List<ChangedCourseEntity>>() {
            @Override
            public void onSuccess(List<ChangedCourseEntity> data) {
                mView.showList(data);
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
