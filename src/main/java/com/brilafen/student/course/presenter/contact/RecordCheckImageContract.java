/*
 * Declares the contracts for deleting an uploaded image by upload id and URL.
 */
package com.brilafen.student.course.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.profile.entity.RespMsgEntity;

import io.reactivex.disposables.Disposable;

public interface RecordCheckImageContract {
    interface IView extends IBaseView {
        void deleteSuccess(int position);

        void showError(String msg);
    }

    interface IModel extends IBaseModel {
        Disposable deleteImage(String id, String token, int uploadId,
                               String imageUrl, ModelCallBack<RespMsgEntity> callBack);
    }

    interface IPresenter extends IBasePresenter<IView> {
        /**
         * position is not sent to the model. It matches deleteSuccess(int position), so the view
         * can remove that item.
         */
        void deleteImage(int uploadId, String imageUrl,int position);
    }
}
