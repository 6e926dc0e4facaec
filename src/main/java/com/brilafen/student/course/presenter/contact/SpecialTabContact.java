/*
 * Contract for loading the tabs of a special: the presenter passes the special id to the model,
 * whose callback returns special tab entities that the view turns into a tab layout, or an error
 * message to display.
 */
package com.brilafen.student.course.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.course.entity.SpecialTabEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SpecialTabContact {

    public interface IModel extends IBaseModel {

        Disposable getSpecialTabs(int currentSpecialId, ModelCallBack<List<SpecialTabEntity>> callBack);

    }

    public interface IView extends IBaseView {

        void showSpecialTabLayout(List<SpecialTabEntity> specialTabList);

        void showError(String errorMsg);
    }

    public interface IPresenter extends IBasePresenter<IView> {

        void getSpecialTabs(int currentSpecialId);
    }
}
