/*
 * Declares the contracts for editing student details and getting a Qiniu upload token. The
 * presenter takes the nickname, birthday, gender and grade separately, while the model patches
 * with a UserEntity. Both model calls take an access token and return a Disposable with results by
 * callback.
 */
package com.brilafen.student.profile.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.profile.entity.QNTokenEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;

import io.reactivex.disposables.Disposable;

public class UserInfoContact {

    public interface IView extends IBaseView {

        void showDefaultInfo(UserEntity userEntity);

        void onSuccess(String msg);

        void onError(String msg);

        void retQiniuToken(String token);
    }

    public interface IPresenter extends IBasePresenter<IView> {

        void updateStudentInfo(String nickName, String birthday, int gender, int grade);

        void getQinuToken();
    }

    public interface IModel extends IBaseModel {
        /**
         * Unlike the patch in NickNameContact, this also takes the access token.
         */
        Disposable patchStudentInfo(UserEntity userEntity, String accessToken, ModelCallBack<RespMsgEntity> callBack);

        /**
         * userId comes before accessToken here, the reverse of most other contracts. The model
         * yields a QNTokenEntity, while the view's retQiniuToken takes a String.
         */
        Disposable getQiniuToken(String userId, String accessToken, ModelCallBack<QNTokenEntity> callBack);
    }
}
