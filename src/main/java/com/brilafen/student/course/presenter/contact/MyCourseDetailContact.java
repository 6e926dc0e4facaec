/*
 * Declares the contracts for loading one CourseDetailEntity and a customer-service phone number.
 */
package com.brilafen.student.course.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.course.entity.CourseDetailEntity;
import com.brilafen.student.main.entity.CustomerPhoneEntity;

import io.reactivex.disposables.Disposable;

public class MyCourseDetailContact {
    public interface IView extends IBaseView {
        void showCourseDetail(CourseDetailEntity detail);

        void callPhone(CustomerPhoneEntity phoneEntity);

        void showError(String msg);
    }

    public interface IModel extends IBaseModel {
        /**
         * The parameter is named orderId, while the presenter's getCourseDetail names it id.
         */
        Disposable getCourseDetail(int orderId, ModelCallBack<CourseDetailEntity> callBack);

        /**
         * Takes only a callback, with no id or token.
         */
        Disposable getCustomerService(ModelCallBack<CustomerPhoneEntity> callBack);
    }

    public interface IPresenter extends IBasePresenter<IView> {
        void getCourseDetail(int id);

        void getCustomerPhone();
    }
}
