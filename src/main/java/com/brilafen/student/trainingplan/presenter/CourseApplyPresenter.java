/*
 * Requests one page of course entries through CourseApplyModel and passes the list to the view
 * with rpCourseList, or an error message with rpFailure. The uid comes from the stored user, or is
 * empty when there is none, and is sent with the token from GlobalSetting.
 */
package com.brilafen.student.trainingplan.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.trainingplan.contract.CourseApplyContract;
import com.brilafen.student.trainingplan.entity.CourseApplyEntity;
import com.brilafen.student.trainingplan.model.CourseApplyModel;

import java.util.List;

public class CourseApplyPresenter extends RxPresenter<CourseApplyContract.IView, CourseApplyModel>
    implements CourseApplyContract.IPresenter {

    public CourseApplyPresenter() {
        mModel = new CourseApplyModel();
    }

    @Override
    public void queryCourseList(int page, int total, int type) {
        UserEntity user = GlobalSetting.getUserInfo();
        String fdUserToken = GlobalSetting.getFdUserToken();
        String uid = "";
        if(user!=null) {
            uid = user.getUid();
        }
        subscribe(mModel.selectCourseList(uid,fdUserToken,page,total,type,new ModelCallBack<List<CourseApplyEntity>>() {
            @Override
            public void onSuccess(List<CourseApplyEntity> data) {
                mView.rpCourseList(data);
            }

            @Override
            public void onError(String msg) {
                // Both the plain error path and the ApiException path end in rpFailure with a
                // message string.
                mView.rpFailure(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.rpFailure(e.getMessage());
            }
        }));
    }
}
