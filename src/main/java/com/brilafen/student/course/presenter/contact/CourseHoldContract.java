/*
 * Declares view and presenter contracts for a list of courses being prepared and for room entry
 * status; the model contract declares no methods.
 */
package com.brilafen.student.course.presenter.contact;

import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.course.entity.PrepareCourseEntity;
import com.brilafen.student.room.entity.EnterStatusEntity;

import java.util.List;

public interface CourseHoldContract {
    interface IView extends IBaseView {
        /**
         * Also receives the PrepareCourseEntity, so the view gets the course alongside its status,
         * unlike CourseContact's enterStatus.
         */
        void enterStatus(EnterStatusEntity status, PrepareCourseEntity prepareCourseEntity);

        void showPrepareCourseList(List<PrepareCourseEntity> entities);

        void showError(String msg);
    }

    interface IPresenter extends IBasePresenter<IView> {
        /**
         * 获取备课课程列表
         */
        void getPreparingList();

        void getEnterStatus(PrepareCourseEntity prepareCourseList);
    }

    interface IModel extends IBaseModel {

    }
}
