/*
 * Declares the contract for one companion report's detail screen: loading the detail and
 * submitting a teacher rating. Presenter calls take only the companion id, plus score and message
 * for a rating, while model calls also carry a token and an id string. Each model call returns a
 * Disposable and answers through a ModelCallBack. The view then gets the DetailEntity, an error
 * string or a rating-success signal.
 */
package com.brilafen.student.companion.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.companion.entity.DetailEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;

import io.reactivex.disposables.Disposable;

public class CompanionDetailContact {
    public interface IView extends IBaseView {

        void showReportDetail(DetailEntity detailEntity);

        void showError(String erroMsg);

        void commentTeacherSuccess();
    }

    public interface IModel extends IBaseModel {
        Disposable getReportDetail(String token, String id, int companionId, ModelCallBack<DetailEntity> callback);

        Disposable commentTeacher(String token, String studentId, int companionId, int score, String msg, ModelCallBack<RespMsgEntity> callBack);
    }

    public interface IPresenter extends IBasePresenter<IView> {
        void getReportDetail(int companionId);

        void commentTeacher(int companionId, int score, String msg);
    }
}
