/*
 * Defines the MVP contract for the paged video list. The presenter asks for a page; the model
 * fetches it with a search key and answers through a ModelCallBack, returning a Disposable; the
 * view gets the list or a failure message.
 */
package com.brilafen.student.ugc.contract;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.ugc.entity.UgcVideoEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * UGC视屏列表
 */
public interface UgcContract {

    interface IModel extends IBaseModel {

        //查询ugc视屏列表
        Disposable selectVideoList(int page, int pageSize, int sortType, String searchKey, ModelCallBack<List<UgcVideoEntity>> callBack);

    }

    interface IView extends IBaseView {

        //获取ugc视屏列表成功
        void rpVideoListSuccess(List<UgcVideoEntity> videoList);
        //失败
        void rpFailure(String msg);

    }

    interface IPresenter extends IBasePresenter<IView> {

        /**
         * Carries no search key, although the model query takes one, so an implementation has to
         * choose what to pass for it.
         */
        void queryVideoList(int page, int pageSize, int sortType);

    }

}
