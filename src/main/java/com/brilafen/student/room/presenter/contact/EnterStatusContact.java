package com.brilafen.student.room.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.room.entity.QuitEntity;

import io.reactivex.disposables.Disposable;

/**
 * 其他设备已在教室: the quit parameters come from the backend, then the RTM login, channel join and
 * peer message put the other device out; each step reports back to the view.
 */
public interface EnterStatusContact {
    /**
     * The callbacks follow the steps in order. The QuitEntity is handed from one step to the next,
     * so later steps keep its parameters.
     */
    interface IView extends IBaseView {
        void getQuitParamSuccess(QuitEntity quitEntity);

        void getQuitParamError(String msg);

        void loginRtmSuccess(QuitEntity quitEntity);

        void createAndJoinChannelSuccess(QuitEntity entity);

        void sendSingleMsgSuccess(String content);

        void sendSingleMsgError(String msg);
    }

    /**
     * The presenter takes only the schedule id; uid and token are passed at the model level.
     */
    interface IPresenter extends IBasePresenter<IView> {
        /**
         * 获取踢出其他设备的参数
         *
         * @param id 课节id (tch_schedule_id)
         */
        void quitRoom(int id);
    }

    interface IModel extends IBaseModel {
        Disposable getQuitParams(String uid, String token, int id, ModelCallBack<QuitEntity> callBack);
    }
}
