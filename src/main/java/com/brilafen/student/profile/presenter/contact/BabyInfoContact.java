/*
 * Groups the model, view and presenter contracts of the baby info screen as nested interfaces
 * built on the shared MVP base types. The model patches a user and returns a cancellable
 * Disposable. The view receives the stored user, success or error text, and the filtered dance
 * rows. The presenter filters the rows and submits the profile.
 */
package com.brilafen.student.profile.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.profile.entity.DanceStatusEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BabyInfoContact {

    public interface IModel extends IBaseModel{
        Disposable patchStudentInfo(UserEntity userEntity, ModelCallBack<RespMsgEntity> callBack);
    }

    public interface IView extends IBaseView{
        void showDefaultInfo(UserEntity userEntity);
        void onSuccess(String msg);
        void onError(String message);
        void prepareSubmit(List<DanceStatusEntity> statusEntities);
    }

    public interface IPresenter extends IBasePresenter<IView>{
        void getDanceGrade(List<DanceStatusEntity> statusEntities);
        void updateStudentInfo(String name, int birthday, int sex, int dance_age, List<DanceStatusEntity> statusEntities);
    }
}
