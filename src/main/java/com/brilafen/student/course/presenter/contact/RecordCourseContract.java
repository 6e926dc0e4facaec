/*
 * Declares the contracts for a course record: fetching an upload token, reading the record and an
 * upgrade status, and saving an image URL. Every model call needs id and token strings, which none
 * of the presenter methods take.
 */
package com.brilafen.student.course.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.course.entity.CourseRecordEntity;
import com.brilafen.student.profile.entity.QNTokenEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.room.entity.UpGradeStatusEntity;

import io.reactivex.disposables.Disposable;

public interface RecordCourseContract {
    interface IView extends IBaseView {
        /**
         * Receives a plain String, while the model's getQiniuToken yields a QNTokenEntity, so the
         * presenter must convert between them.
         */
        void retQiniuToken(String token);

        void showError(String msg);

        void showCourseRecord(CourseRecordEntity entity);

        void showGradeStatus(UpGradeStatusEntity entity);

        void uploadImageSuccess();
    }

    interface IModel extends IBaseModel {
        Disposable getQiniuToken(String id, String token, ModelCallBack<QNTokenEntity> callBack);

        /**
         * Names the int payId, while the presenter's getCourseRecord and uploadImage pass a
         * classId.
         */
        Disposable getCourseRecord(String id, String token, int payId, ModelCallBack<CourseRecordEntity> callBack);

        Disposable getGradeStatus(String id, String token, int orderId, ModelCallBack<UpGradeStatusEntity> callBack);

        Disposable uploadImage(String id, String token, int payId, String imgurl,
                               ModelCallBack<RespMsgEntity> callBack);
    }

    interface IPresenter extends IBasePresenter<IView> {
        void getGradeStatus(int orderId);

        void getQinuToken();

        void getCourseRecord(int classId);

        /**
         * uploadImageSuccess takes no arguments, so the view gets no RespMsgEntity.
         */
        void uploadImage(int classId, String url);
    }
}
