/*
 * Defines the contract for the purchase-agreement screen. The presenter's getAgreement is the
 * view's only request. The model's getAgreement delivers the agreement text through a
 * ModelCallBack and returns a Disposable for the pending request. The view receives the text
 * through showAgreement, or a message through showError.
 */
package com.brilafen.student.transaction.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

import io.reactivex.disposables.Disposable;

public class AgreementContact {
    public interface IView extends IBaseView {
        /**
         * 展示 协议信息
         * @param agreement
         */
        void showAgreement(String agreement);

        /**
         * 展示 错误信息
         * @param msg
         */
        void showError(String msg);
    }

    public interface IModel extends IBaseModel{
        /**
         * 获取 协议信息
         * @param callBack
         * @return
         */
        Disposable getAgreement(ModelCallBack<String> callBack);
    }

    public interface IPresenter extends IBasePresenter<IView>{
        /** 获取 协议信息 */
        void getAgreement();
    }
}
