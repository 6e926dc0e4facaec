/*
 * Declares the contracts for changing the nickname. The presenter takes just the new name, while
 * the model patches with a whole UserEntity and reports a RespMsgEntity by callback; the view gets
 * plain success or error text.
 */
package com.brilafen.student.profile.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;

import io.reactivex.disposables.Disposable;

public class NickNameContact {

    public interface IView extends IBaseView {

        void onSuccess(String msg);

        void onError(String msg);
    }

    public interface IPresenter extends IBasePresenter<IView> {

        void updateStudentInfo(String nickname);
    }

    public interface IModel extends IBaseModel {
        /**
         * No access token is passed here, unlike the token-taking patchStudentInfo in
         * UserInfoContact.
         */
        Disposable patchStudentInfo(UserEntity userEntity, ModelCallBack<RespMsgEntity> callBack);
    }
}
