/*
 * Declares the contracts for showing bean and gold usage and fetching a customer service phone
 * number. None of the model calls takes a token or user id; each returns a Disposable and reports
 * through a callback.
 */
package com.brilafen.student.profile.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.main.entity.CustomerPhoneEntity;
import com.brilafen.student.profile.entity.BeanUsageEntity;

import io.reactivex.disposables.Disposable;

public class BeansUsageContact {

    public interface IView extends IBaseView {
        //显示鹅豆使用情况
        void showUsage(BeanUsageEntity beanUsageEntity);

        void showError(String msg);

        /**
         * 拨打电话
         *
         */
        void callPhone(CustomerPhoneEntity phoneMobile);
    }

    public interface IPresenter extends IBasePresenter<IView> {

        void getBeanUsage();

        void getGoldUsage();

         void getCustomerPhone();
    }

    public interface IModel extends IBaseModel {

        Disposable getBeanUsage(ModelCallBack<BeanUsageEntity> callBack);

        /**
         * Gold usage comes back as the same BeanUsageEntity type as bean usage.
         */
        Disposable getGoldUsage(ModelCallBack<BeanUsageEntity> callBack);

        /**
         * This yields the CustomerPhoneEntity type that the view's callPhone receives.
         */
        Disposable getCustomerService(ModelCallBack<CustomerPhoneEntity> callBack);
    }
}
