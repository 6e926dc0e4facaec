/*
 * Defines the MVP contract for listing and deleting the user's own videos. The presenter takes
 * paging, sort and deletion requests. The model sends each request and reports through a
 * ModelCallBack, returning a Disposable. The view receives the video list, a removal notice or a
 * failure message.
 */
package com.brilafen.student.ugc.contract;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.ugc.entity.UgcVideoEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 我的创作
 */
public interface ProductContract {

    interface IModel extends IBaseModel {

        //查询我的作品视频
        Disposable selectMyVideoList(String token, String userId, int page, int pageSize, int sortType, ModelCallBack<List<UgcVideoEntity>> callBack);
        //删除我的作品视频
        Disposable deleteMyVideo(String token, String userId, String videoIds, ModelCallBack<RespMsgEntity> callBack);

    }

    interface IView extends IBaseView {

        //获取我的作品视频成功
        void rpMyVideoListSuccess(List<UgcVideoEntity> videoList);
        //删除成功
        void rpRemoveSuccess();
        //失败
        void rpFailure(String msg);

    }

    interface IPresenter extends IBasePresenter<IView> {

        /**
         * Unlike the model query, no token or user id is passed here, so an implementation has to
         * provide them itself.
         */
        void queryMyVideoList(int page, int pageSize, int sortType);
        void removeMyVideo(String videoIds);

    }

}
