/*
 * Contract for the learning report screen. The presenter loads a report by id. The model fetches a
 * DetailEntity using a token, an id string and the companion id, and returns a Disposable. The
 * view shows the detail or an error message.
 */
package com.brilafen.student.companion.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.companion.entity.DetailEntity;

import io.reactivex.disposables.Disposable;

public class LearningReportContact {

    public interface IPresenter extends IBasePresenter<IView> {

        void getReportDetail(int reportId);
    }

    public interface IView extends IBaseView {

        void showReportDetail(DetailEntity detailEntity);

        void showError(String msg);

    }

    public interface IModel extends IBaseModel {
        Disposable getReportDetail(String token, String id, int companionId, ModelCallBack<DetailEntity> callback);
    }
}
