/*
 * Declares the contract for a list of waiting posts. It pages WaitInfoBean items, adds a remark to
 * a course, and toggles a heart on an entry. The model returns an RxJava Disposable for each
 * request and answers through a callback. The view receives lists, the added remark, per-entry
 * heart results or a failure message.
 */
package com.brilafen.student.main.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.main.entity.VideoEntity;
import com.brilafen.student.main.entity.WaitInfoBean;
import com.brilafen.student.profile.entity.RespMsgEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface WaitContact {

    interface IModel extends IBaseModel {

        /**
         * Takes a userId, which IPresenter.queryWaitInfoList does not receive.
         */
        Disposable selectWaitInfoList(String userId, int size, int currentPage,  int another, final ModelCallBack<List<WaitInfoBean>> callBack);

        Disposable insertWaitInfo(String userId, String token, int courseId, String remark, final ModelCallBack<RespMsgEntity> callBack);

        /**
         * Setting and clearing the heart are two separate requests with the same parameters. Each
         * takes waitId as a String, while the presenter passes an int.
         */
        Disposable updateWaitHeartFull(String waitId, String userId, int sing, final ModelCallBack<RespMsgEntity> callBack);

        Disposable updateWaitHeartNull(String waitId, String userId, int sing, final ModelCallBack<RespMsgEntity> callBack);
    }

    interface IView extends IBaseView {

        void rpWaitInfoSuccess(List<WaitInfoBean> waitList);

        void rpAddWaitInfoSuccess(String remark);

        void rpFailure(String msg);

        /**
         * Receives the int waitId rather than the list position passed to
         * IPresenter.changeWaitHeart. rpChangeHeartNullSuccess works the same way.
         */
        void rpChangeHeartFullSuccess(int waitId);

        void rpChangeHeartNullSuccess(int waitId);

        /**
         * Despite the parameter name exception, it receives a VideoEntity.
         */
        void rpAddApiException(VideoEntity exception);
    }

    interface IPresenter extends IBasePresenter<IView> {

        void queryWaitInfoList(int pageSize, int currentPage, int num);

        /**
         * Takes courseId and remark. IModel.insertWaitInfo also needs userId and token, and
         * success returns the remark through rpAddWaitInfoSuccess.
         */
        void addWaitInfoSuccess(int courseId, String remark);

        void changeWaitHeart(int waitId, int sing, int position);
    }
}
