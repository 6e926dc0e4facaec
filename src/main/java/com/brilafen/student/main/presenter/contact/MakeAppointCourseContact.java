/*
 * Groups the contract for booking a course as public nested interfaces. The flow is to load the
 * dance types, load the available dates for a course type, book one date, and look up a customer
 * service phone. IPresenter is typed to this IView. Each IModel request returns an RxJava
 * Disposable and answers through a callback.
 */
package com.brilafen.student.main.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.main.entity.AppointDateEntity;
import com.brilafen.student.main.entity.CustomerPhoneEntity;
import com.brilafen.student.main.entity.DanceTypeEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MakeAppointCourseContact {

    public interface IModel extends IBaseModel {

        Disposable getAppointInfo(final ModelCallBack<List<DanceTypeEntity>> callBack);

        /**
         * Needs categoryId and userId, while IPresenter.getChooseTime receives only courseType.
         */
        Disposable getChooseTime(String categoryId, String userId, int courseTypeId, final ModelCallBack<List<AppointDateEntity>> callBack);

        /**
         * Also needs categoryId and userId besides the dateId and courseTypeId that
         * IPresenter.putAppointCourse receives.
         */
        Disposable putAppointCourse(String categoryId, String userId, int dateId, int courseTypeId, final ModelCallBack<RespMsgEntity> callBack);

        Disposable getCustomerService(final ModelCallBack<CustomerPhoneEntity> callBack);
    }

    public interface IView extends IBaseView {

        void showAppointInfo(List<DanceTypeEntity> list);

        void showChooseTime(List<AppointDateEntity> appointDateList);

        void showError(String errorMsg);

        void appointSuccess();

        /**
         * Unlike showError, this callback also receives an int error code, so the view can react
         * to specific booking failures.
         */
        void showAppointError(String errorMsg, int errorCode);

        void onCustomerResp(CustomerPhoneEntity customerPhoneEntity);
    }

    public interface IPresenter extends IBasePresenter<IView> {

        void getAppointInfo();

        void getChooseTime(int courseType);

        void putAppointCourse(int dateId, int courseTypeId);

        void getCustomerService();
    }
}
