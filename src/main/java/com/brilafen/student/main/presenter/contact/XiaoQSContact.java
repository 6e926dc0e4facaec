/*
 * Declares a contract for loading one filtered video list. The presenter is typed to this IView,
 * which receives either the list or an error message. The model request returns an RxJava
 * Disposable and answers through a callback.
 */
package com.brilafen.student.main.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.main.entity.VideoEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class XiaoQSContact {

    public interface IModel extends IBaseModel {

        /**
         * Besides the presenter's filters, it needs categoryId and courseTeacherId, and it takes
         * levelType as an int.
         */
        Disposable getIndexList(String categoryId, int courseType, int sortType, int pageType, int levelType, int courseId, String courseTeacherId, final ModelCallBack<List<VideoEntity>> callBack);
    }

    public interface IView extends IBaseView {

        void showIndexList(List<VideoEntity> videoList);

        void showError(String errorMsg);
    }

    public interface IPresenter extends IBasePresenter<IView> {

        /**
         * Receives levelName as a String, while IModel.getIndexList expects an int levelType.
         */
        void getIndexList(int courseType, int sortType, int pageType, int courseId, String levelName);
    }
}
