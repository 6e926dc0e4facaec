/*
 * Declares the roles for a paged, filtered course list tied to a dateId. The presenter passes
 * page, filter and dateId on to the model together with the user id and token. The view receives
 * either the list or an error message.
 */
package com.brilafen.student.trainingplan.contract;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.trainingplan.entity.CourseApplyEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface CourseApplyContract {
    interface IView extends IBaseView {

        void rpCourseList (List<CourseApplyEntity> result);

        void rpFailure(String errorMsg);

    }

    interface IModel extends IBaseModel {

        /**
         * The returned Disposable lets the caller cancel the request; the list or the failure
         * arrives through modelCallBack.
         */
        Disposable selectCourseList(String userId, String token, int page, int filter, int dateId,
                                    ModelCallBack<List<CourseApplyEntity>> modelCallBack);
    }

    interface IPresenter extends IBasePresenter<IView> {

        void queryCourseList(int page, int filter, int dateId);

    }
}
