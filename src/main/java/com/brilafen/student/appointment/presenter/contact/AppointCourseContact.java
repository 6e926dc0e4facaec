/*
 * Contract for the appointment entry screen. The presenter asks for user info, the model fetches
 * it by uid and token and returns a cancellable Disposable, and the view shows the user, a
 * not-enough-hours notice or an error message.
 */
package com.brilafen.student.appointment.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.profile.entity.UserEntity;

import io.reactivex.disposables.Disposable;

public class AppointCourseContact {

  public interface IPresenter extends IBasePresenter<IView>{
    void getUserInfo();
  }

  public interface IView extends IBaseView{
    void showUserInfo(UserEntity userEntity);
    void showLeftCourseNotEnough(String content);
    void showErrmsg(String msg);
  }

  public interface IModel extends IBaseModel{
    Disposable getUserInfo(String uid, String userToken, ModelCallBack<UserEntity> callBack);
  }

}
