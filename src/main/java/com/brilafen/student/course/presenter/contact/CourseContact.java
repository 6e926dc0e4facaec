/*
 * Declares the contracts for listing courses being prepared and checking whether a live room can
 * be entered. Both model calls need id and tk strings that the presenter methods do not take, so
 * the presenter supplies them. The presenter's getEnterStatus receives a whole
 * PrepareCourseEntity, while the model's wants an int classId.
 */
package com.brilafen.student.course.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.course.entity.PrepareCourseEntity;
import com.brilafen.student.room.entity.EnterStatusEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CourseContact {
    public interface IView extends IBaseView {
        void showError(String error);
        void showPrepareCourseList(List<PrepareCourseEntity> entities);
        /**
         * Receives only the status; CourseHoldContract's enterStatus also gets the
         * PrepareCourseEntity.
         */
        void enterStatus(EnterStatusEntity status);
    }

    public interface IModel extends IBaseModel {
        Disposable getPrepareCourseList(String id, String tkStr,
                                        ModelCallBack<List<PrepareCourseEntity>> callBack);

        Disposable getEnterStatus(String id, String tk, int classId,
                                  ModelCallBack<EnterStatusEntity> callBack);
    }

    public interface IPresenter extends IBasePresenter<IView> {
        /**
         * 获取备课课程列表
         */
        void getPreparingList();

        /**
         * 获取直播间进入状态
         * @param prepareCourseEntity 备课课程
         */
        void getEnterStatus(PrepareCourseEntity prepareCourseEntity);

    }
}
