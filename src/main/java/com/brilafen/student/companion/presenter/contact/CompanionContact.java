/*
 * Declares the view, model and presenter contract for the companion report list. The presenter's
 * getReportList takes a month count. The model fetches with that count plus offset and count
 * strings and returns a cancellable Disposable. Results reach the view as a list or an error
 * message.
 */
package com.brilafen.student.companion.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.companion.entity.CompanionEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CompanionContact {
    public interface IView extends IBaseView {

        void showErro(String erroMsg);

        void showCompanionList(List<CompanionEntity> entities);
    }

    public interface IModel extends IBaseModel {
        Disposable getReportList(int months, String offset, String count, ModelCallBack<List<CompanionEntity>> callback);
    }

    public interface IPresenter extends IBasePresenter<IView> {
        void getReportList(int months);
    }

}
