/*
 * Contract for the item list under a summary detail, with two lookups: schedule course entities
 * for a detail, which go to showCourseList, and basic type items for a summary, which go to
 * showBasicList. Both report messages through showMsg.
 */
package com.brilafen.student.course.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.course.entity.BasicTypeItemEntity;
import com.brilafen.student.course.entity.ScheduleCourseEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SummaryDetailItemContact {

    public interface IModel extends IBaseModel {

        Disposable getPlanByDetailId(int lastDetailId, int position, int currentSummaryId, ModelCallBack<List<ScheduleCourseEntity>> callBack);
        /**
         * Like the other model method, this returns an RxJava Disposable, so the caller can cancel
         * the request while it is still running.
         */
        Disposable getBasicIModel(int currentSummaryId, ModelCallBack<List<BasicTypeItemEntity>> callBack);
    }

    public interface IView extends IBaseView {

        void showCourseList(List<ScheduleCourseEntity> list);
        void showBasicList(List<BasicTypeItemEntity> list);

        void showMsg(String msg);
    }

    public interface IPresenter extends IBasePresenter<IView> {

        void getPlanByDetailId(int lastDetailId, int summarySize, int currentSummaryId);
        void getBasicIPresenter(int currentSummaryId);
    }
}
