/*
 * Contract for fetching the tabs of a product: the presenter passes the product id to the model,
 * and the tab entities from its callback are laid out by the view, or an error message is shown
 * instead.
 */
package com.brilafen.student.course.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.course.entity.ProductTabEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ProductTabContact {

    public interface IModel extends IBaseModel {

        Disposable getProductCourseTabs(int productId, ModelCallBack<List<ProductTabEntity>> callBack);

    }

    public interface IView extends IBaseView {

        void showProductTabLayout(List<ProductTabEntity> list);

        void showError(String errorMsg);
    }

    public interface IPresenter extends IBasePresenter<IView> {

        void getProductCourseTabes(int productId);
    }
}
