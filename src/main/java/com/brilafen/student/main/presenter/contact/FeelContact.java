/*
 * Declares the contract for fetching one FeelInfoBean and for changing a nickname. The model
 * returns an RxJava Disposable and answers through a callback. The view receives the bean, a
 * failure message, or a success notice for the nickname change.
 */
package com.brilafen.student.main.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.main.entity.FeelInfoBean;

import io.reactivex.disposables.Disposable;

public interface FeelContact {

    interface IModel extends IBaseModel {

        Disposable selectFeelInfo(final ModelCallBack<FeelInfoBean> callBack);
    }

    interface IView extends IBaseView {

        void rpFeelInfoSuccess(FeelInfoBean feelInfoBean);

        void rpFailure(String msg);

        void onPatchNickNameSuccess();
    }

    interface IPresenter extends IBasePresenter<IView> {

        void queryFeelInfo();

        /**
         * Its success is signalled by IView.onPatchNickNameSuccess, which carries no data.
         */
        void patchUserInfo(String nickName);
    }
}
