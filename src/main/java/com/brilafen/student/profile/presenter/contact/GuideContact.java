/*
 * Declares the contracts for loading a guide and a study report. Both model calls return a
 * Disposable and deliver a GuideEntity by callback, so both view methods receive that same type.
 */
package com.brilafen.student.profile.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.profile.entity.GuideEntity;

import io.reactivex.disposables.Disposable;

public class GuideContact {
    public interface IView extends IBaseView {

        void showGuide(GuideEntity data);
        void showStudyReport(GuideEntity data);
        void showError(String msg);
    }

    public interface IPresenter extends IBasePresenter<GuideContact.IView> {

        void getGuidList();
        void getStudyReport();
    }

    public interface IModel extends IBaseModel {

        Disposable getGuideUrl(ModelCallBack<GuideEntity> callBack);
        /**
         * No token or user id is passed to either guide call.
         */
        Disposable getStudyReport(ModelCallBack<GuideEntity> callBack);
    }
}
