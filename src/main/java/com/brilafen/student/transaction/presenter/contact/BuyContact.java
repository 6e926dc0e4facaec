/*
 * Declares the contract for the course-package purchase screen. The presenter's
 * getCoursePackage(page, size) and getCustomerPhone() are the view's entry points. The matching
 * model methods take the same arguments plus a ModelCallBack for the typed result, and return a
 * Disposable for the pending request. Results reach the view through showCoursePackage or
 * showCustomerPhone, and failures arrive as text through showError.
 */
package com.brilafen.student.transaction.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.main.entity.CustomerPhoneEntity;
import com.brilafen.student.transaction.entity.PackageEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BuyContact {
    public interface IView extends IBaseView{
        void showCoursePackage(List<PackageEntity> packageEntities);
        void showCustomerPhone(CustomerPhoneEntity customerPhoneEntity);
        void showError(String msg);
    }

    public interface IModel extends IBaseModel {
        /** 获取 课程 */
        Disposable getCoursePackage(int page, int size, ModelCallBack<List<PackageEntity>> callBack);
        /** 获取 客服电话 */
        Disposable getCustomerPhone(ModelCallBack<CustomerPhoneEntity> callBack);
    }

    public interface IPresenter extends IBasePresenter<IView>{
        /**
         * 获取 课程
         *
         * @param page 页数
         * @param size 一页数据
         */
        void getCoursePackage(int page, int size);
        /** 获取 客服电话 */
        void getCustomerPhone();
    }
}
