/*
 * Declares the contracts for a list of FitnessCourseEntity chosen by two int values, status and
 * type.
 */
package com.brilafen.student.course.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.course.entity.FitnessCourseEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface FitnessContract {
    interface IView extends IBaseView {
        void showError(String msg);
        void showFitnessList(List<FitnessCourseEntity> entities);
    }

    interface IModel extends IBaseModel {
        /**
         * Besides stauts and type, needs id and token, which the presenter's getFitnessList does
         * not take, so the presenter supplies them.
         */
        Disposable getFitnessList(String id, String token, int stauts, int type, ModelCallBack<List<FitnessCourseEntity>> callBack);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void getFitnessList(int status, int type);
    }
}
