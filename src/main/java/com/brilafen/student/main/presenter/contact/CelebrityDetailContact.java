/*
 * Declares the contract for a paged video list. The presenter is typed to this IView, which
 * receives either a list of VideoEntity or an error message. The model's request returns an RxJava
 * Disposable that can be disposed to drop the pending call, and it delivers its result through the
 * callback.
 */
package com.brilafen.student.main.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.main.entity.VideoEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface CelebrityDetailContact {

    interface IPresenter extends IBasePresenter<IView> {

        void getIndexList(int pageSize, int currentPage, int teachId, int index, int isIndex);
    }

    interface IView extends IBaseView {

        void showIndexList(List<VideoEntity> videoList);

        void showError(String errorMsg);
    }


    interface IModel extends IBaseModel {

        /**
         * Takes a String userId, which the presenter's getIndexList does not receive as a
         * parameter.
         */
        Disposable getIndexList(String userId, int size, int currentPage, int sort, int another, int course_tehcer_id,  final ModelCallBack<List<VideoEntity>> callback);
    }
}
