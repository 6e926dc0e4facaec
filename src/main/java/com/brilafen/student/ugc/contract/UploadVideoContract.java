/*
 * Defines the MVP contract for uploading a video. The presenter can fetch an upload token,
 * delivered to the view as a QNTokenEntity, and add a video by title and description. The model's
 * insertVideo also takes the video and cover URLs.
 */
package com.brilafen.student.ugc.contract;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.profile.entity.QNTokenEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;

import io.reactivex.disposables.Disposable;

public interface UploadVideoContract {

    interface IModel extends IBaseModel {

        Disposable selectUploadToken(String token, String userId, ModelCallBack<QNTokenEntity> callBack);

        Disposable insertVideo(String title, String describe, String videoUrl, String coverUrl, ModelCallBack<RespMsgEntity> callBack);

    }

    interface IView extends IBaseView {

        void rpUploadTokenSuccess(QNTokenEntity qnToken);
        void rpAddVideoSuccess();
        void rpFailure(String msg);

    }

    interface IPresenter extends IBasePresenter<IView> {

        void queryUploadToken();
        /**
         * Only title and description come in here; the video and cover URLs that insertVideo needs
         * must be supplied by the implementation.
         */
        void addVideo(String title, String describe);

    }

}
