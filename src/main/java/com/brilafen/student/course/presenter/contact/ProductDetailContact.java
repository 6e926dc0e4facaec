/*
 * Contract for a product detail screen with three presenter actions keyed by the detail id:
 * fetching the detail, making an appointment and playing a video. The model has methods for the
 * detail and video lookups but none for the appointment, whose outcome reaches the view as a
 * response message, together with an ApiException when it fails.
 */
package com.brilafen.student.course.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.course.entity.HasOrderEntity;
import com.brilafen.student.course.entity.ScheduleCourseEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;

import io.reactivex.disposables.Disposable;

public class ProductDetailContact {

    public interface IModel extends IBaseModel {

        Disposable getProductDetail(int currentDetailId, ModelCallBack<ScheduleCourseEntity> callBack);

        /**
         * The presenter's playVideo takes only the detail id, so the operate type and access token
         * passed here have to come from the presenter itself.
         */
        Disposable getDisplayVideo(int currentDetailId, String operateType, String accessToken, ModelCallBack<HasOrderEntity> callBack);
    }

    public interface IView extends IBaseView {

        void showProductDetail(ScheduleCourseEntity scheduleCourseEntity);

        void showError(String errorMsg);

        void showAppointmentDialog();

        void appointError(RespMsgEntity respMessageEntity, ApiException e);

        void appointSuccess(RespMsgEntity respMessageEntity);

        void playVideo(HasOrderEntity entity);
    }

    public interface IPresenter extends IBasePresenter<IView> {

        void getProductDetail(int detailId);

        void appoint(int currentDetailId);

        void playVideo(int currentDetailId);
    }
}
