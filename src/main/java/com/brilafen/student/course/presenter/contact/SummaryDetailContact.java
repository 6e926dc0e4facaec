/*
 * Contract for a summary detail screen with two separate tab sources: plans looked up by summary
 * id, which the view shows through showTabLayout, and basic level entities fetched without
 * arguments, shown through showTabLayoutNew. Both paths report their messages through the single
 * showMsg.
 */
package com.brilafen.student.course.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.course.entity.BasicLevelEntity;
import com.brilafen.student.course.entity.SummaryDetailEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SummaryDetailContact {

    public interface IModel extends IBaseModel {

        Disposable getPlanBySummaryId(int currentSummaryId, ModelCallBack<List<SummaryDetailEntity>> callBack);
        Disposable getTabLayoutIModel(ModelCallBack<List<BasicLevelEntity>> callBack);
    }

    public interface IView extends IBaseView {

        void showTabLayout(List<SummaryDetailEntity> list);
        void showTabLayoutNew(List<BasicLevelEntity> list);

        void showMsg(String msg);
    }

    public interface IPresenter extends IBasePresenter<IView> {

        void getPlanBySummaryId(int lastTabId);
        void getTabLayoutIPresenter();
    }
}
