/*
 * Contract for loading the summary list, which takes no arguments: the presenter calls the model,
 * and the list from its callback reaches the view through showSummary, or an error string through
 * showError.
 */
package com.brilafen.student.course.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.course.entity.SummaryEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SummaryContact {

    public interface IModel extends IBaseModel {

        Disposable getSummary(ModelCallBack<List<SummaryEntity>> callBack);

    }

    public interface IView extends IBaseView {

        void showSummary(List<SummaryEntity> summaryEntities);

        void showError(String errorMsg);
    }

    public interface IPresenter extends IBasePresenter<IView> {

        void getSummary();
    }
}
